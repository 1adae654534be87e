/*
 * Gson model of an account record with status, external id and created and updated timestamps.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class OwnerAccount(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: Any? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null
)
