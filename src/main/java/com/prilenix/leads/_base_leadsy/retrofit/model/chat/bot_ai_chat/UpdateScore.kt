/*
 * Holds a score and its message; each stays null when the JSON omits it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class UpdateScore(
    @SerializedName("Score") val score: Int? = null,
    @SerializedName("Message") val message: String? = null,
)
