/*
 * Carries the fields for creating a lead for a contact; Gson maps each property to the capitalized
 * key in its annotation, and any field the caller leaves unset stays null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

data class ContactLeadCreateRequest(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("Objective")
    val objective: String? = null,

    @field:SerializedName("BusinessProfileId")
    val businessProfileId: Int? = null,

    @field:SerializedName("CoPilot2SessionId")
    val coPilot2SessionId: Int? = null,

    @field:SerializedName("ContactId")
    val contactId: String? = null,

    @field:SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null
)
