/*
 * Request body listing CoPilot2 session ids with a flag for whether tracked leads are included.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavTrackedStateRequest(
    @SerializedName("CoPilot2SessionIds")
    val coPilot2SessionIds: List<Int>? = null,
    @SerializedName("IncludeTrackedLeads")
    val includeTrackedLeads: Boolean? = null
)
