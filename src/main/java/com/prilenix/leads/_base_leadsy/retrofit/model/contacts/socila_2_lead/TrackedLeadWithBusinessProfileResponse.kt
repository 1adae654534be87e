/*
 * Response body read by Gson in which Id is an Int, unlike the string Id in TrackedLeadResponse,
 * alongside a string ContactId.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead

import com.google.gson.annotations.SerializedName

data class TrackedLeadWithBusinessProfileResponse(
    @field: SerializedName("Id")
    val id: Int? = null,

    @field: SerializedName("ContactId")
    val contactId: String? = null,

    @field: SerializedName("CoPilotSessionId")
    val coPilotSessionId: Int? = null
)
