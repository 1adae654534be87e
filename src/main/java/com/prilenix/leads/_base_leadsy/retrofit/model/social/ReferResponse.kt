/*
 * Receives a single "code" string from a JSON response and exposes it read-only through getCode.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import com.google.gson.annotations.SerializedName

class ReferResponse {

    @SerializedName("code")
    private var code: String? = null

    fun getCode(): String? {
        return code
    }
}
