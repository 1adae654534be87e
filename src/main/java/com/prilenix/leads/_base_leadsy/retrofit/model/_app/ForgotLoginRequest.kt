package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * Body of the forgot-password call: the e-mail the reset link goes to.
 */
class ForgotLoginRequest(@SerializedName("email") private val email: String?)
