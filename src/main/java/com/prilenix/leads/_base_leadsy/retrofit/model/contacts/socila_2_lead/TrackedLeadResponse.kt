/*
 * Response body holding only a string Id, read by Gson.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.socila_2_lead

import com.google.gson.annotations.SerializedName

data class TrackedLeadResponse(
    @field:SerializedName("Id")
    val id: String? = null

)
