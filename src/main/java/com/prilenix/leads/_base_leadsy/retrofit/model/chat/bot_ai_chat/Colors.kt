/*
 * Holds primary and secondary colour strings read by Gson; neither value is checked for format.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class Colors(
    @SerializedName("Secondary")
    val secondary: String? = null,
    @SerializedName("Primary")
    val primary: String? = null
)
