/*
 * Holds a service account record that Gson reads from JSON, with timestamps kept as raw strings
 * and a nested Payload.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys missing from the JSON leave it null.
 */
data class ServiceAccount(
    @SerializedName("Status") val status: String? = null,
    @SerializedName("ExternalPrincipalId") val externalPrincipalId: String? = null,
    @SerializedName("UpdatedOn") val updatedOn: String? = null,
    @SerializedName("Payload") val payload: Payload? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("CreatedOn") val createdOn: String? = null,
)
