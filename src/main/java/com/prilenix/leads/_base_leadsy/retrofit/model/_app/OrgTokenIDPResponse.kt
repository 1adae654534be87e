package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Reply of the switch-organization call: the access token for the new organization, nested as
 * data.content like the login reply; "" when data is missing.
 */
class OrgTokenIDPResponse {
    @SerializedName("data") private val data: LoginIDPResponse.LoginData? = null

    val token: String?
        get() = if (data != null) data.getToken() else ""
}
