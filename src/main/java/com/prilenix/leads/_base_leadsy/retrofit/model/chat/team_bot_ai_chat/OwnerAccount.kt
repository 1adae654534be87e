/*
 * Gson model of an account whose capitalized JSON keys bind to backing fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * updatedOn is untyped, so Gson fills it with a generic map, list, string, number or boolean.
 */
data class OwnerAccount(

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,

    @field:SerializedName("UpdatedOn")
    val updatedOn: Any? = null,

    @field:SerializedName("Id")
    val id: Int? = null,

    @field:SerializedName("CreatedOn")
    val createdOn: String? = null
)
