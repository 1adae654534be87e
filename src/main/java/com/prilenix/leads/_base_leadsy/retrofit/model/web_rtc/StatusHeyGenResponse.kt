/*
 * Gson model of a status reply; every field is nullable, so JSON keys that are absent stay null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.web_rtc

import com.google.gson.annotations.SerializedName

data class StatusHeyGenResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("data")
    val `data`: Any? = null,
    @SerializedName("message")
    val message: String? = null
)
