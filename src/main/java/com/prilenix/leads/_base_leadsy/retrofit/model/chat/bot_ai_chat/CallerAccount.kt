/*
 * Holds a caller account read by Gson from JSON; keys missing from the payload leave their
 * properties null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * UpdatedOn is typed Any?, so it keeps whatever JSON type arrives, while CreatedOn must be a
 * string.
 */
data class CallerAccount(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: Any? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("Id")
    val id: Int? = null
)
