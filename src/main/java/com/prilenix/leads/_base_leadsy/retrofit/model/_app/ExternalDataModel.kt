package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * One entry of the external-data report: the account it is from, a message and a value.
 */
class ExternalDataModel {
    @SerializedName("accountId") var accountId: String? = null
    @SerializedName("message") var message: String? = null
    @SerializedName("value") var value: String? = null
}
