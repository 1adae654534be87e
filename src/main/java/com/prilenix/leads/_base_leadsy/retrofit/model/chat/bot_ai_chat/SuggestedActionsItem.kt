/*
 * Holds one suggested action: its display text, a priority number, and the tracked lead id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class SuggestedActionsItem(
    @SerializedName("TrackedLeadId") val trackedLeadId: Int? = null,
    @SerializedName("Priority") val priority: Int? = null,
    @SerializedName("Text") val text: String? = null,
)
