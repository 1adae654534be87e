/*
 * Gson model holding optional header and body font values, each defaulting to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class Fonts(
    @SerializedName("Header") val header: String? = null,
    @SerializedName("Body") val body: String? = null
)
