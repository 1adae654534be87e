/*
 * Holds one session entry that pairs lead and activity counts with a business profile and a
 * CoPilot2Session.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * The counts are nullable Int, so a missing count stays distinct from zero.
 */
data class SessionDataItem(
    @SerializedName("TotalNumberOfSalesActivitiesForSession") val totalNumberOfSalesActivitiesForSession: Int? = null,
    @SerializedName("BusinessProfile") val businessProfile: BusinessProfile? = null,
    @SerializedName("TotalNumberOfTrackedLeads") val totalNumberOfTrackedLeads: Int? = null,
    @SerializedName("CoPilot2Session") val coPilot2Session: CoPilot2Session? = null,
)
