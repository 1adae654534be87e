package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Reply of the forgot-password call: whether the reset mail went out and the server's message.
 */
class ForgotLoginResponse(
    @SerializedName("success") val isSuccess: Boolean = false,
    @SerializedName("message") val message: String? = null
)
