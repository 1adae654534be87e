/*
 * Gson model pairing brand Colors and Fonts; either stays null when it is missing from the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class Brand(
    @SerializedName("Colors")
    val colors: Colors? = null,
    @SerializedName("Fonts")
    val fonts: Fonts? = null
)
