/*
 * Gson model for one tracked navigation state record, tied to a co-pilot session by its id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavTrackedStateResponseItem(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CoPilotSessionId")
    val coPilotSessionId: Int? = null,
    @SerializedName("SuggestedActions")
    val suggestedActions: List<SuggestedActionsItem?>? = null,
    @SerializedName("TrackedLeads")
    val trackedLeads: List<TrackedLeadsItem?>? = null
)
