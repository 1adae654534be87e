/*
 * Gson model of an announcements state reply; ResultText is untyped, so Gson yields whatever JSON
 * shape arrives.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class AiTeamLeaderAnnouncementsStateResponse(
    @field:SerializedName("State") val state: String? = null,
    @field:SerializedName("ResultText") val resultText: Any? = null
)
