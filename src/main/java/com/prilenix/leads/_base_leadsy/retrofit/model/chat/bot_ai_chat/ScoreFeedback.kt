/*
 * Gson model of a score with an active flag and a reason, all nullable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class ScoreFeedback(
    @SerializedName("Score")
    val score: Int? = null,
    @SerializedName("IsActive")
    val isActive: Boolean? = null,
    @SerializedName("Reason")
    val reason: String? = null
)
