/*
 * Request body that Gson serializes as a single refreshToken field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

class RefreshLoginRequest(@SerializedName("refreshToken") private val refreshToken: String)
