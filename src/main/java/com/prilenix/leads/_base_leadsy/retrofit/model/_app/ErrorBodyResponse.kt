package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Error body of a failed call: the reason and, in attrs, its details.
 */
class ErrorBodyResponse {
    @SerializedName("reason") val reason: String? = null
    @SerializedName("attrs") val attrs: Attrs? = null

    class Attrs {
        @SerializedName("details") val details: String? = null
    }
}
