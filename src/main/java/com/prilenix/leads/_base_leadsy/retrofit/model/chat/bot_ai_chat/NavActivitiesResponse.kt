/*
 * Gson model of a capitalized-key JSON response; a missing key leaves that field null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * SessionData may hold null entries, and a null total means the key was absent rather than zero.
 */
data class NavActivitiesResponse(
    @field:SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,

    @field:SerializedName("SessionData")
    val sessionData: List<SessionDataItem?>? = null,

    @field:SerializedName("GlobalTotalNumberOfSalesActivities")
    val globalTotalNumberOfSalesActivities: Int? = null
)
