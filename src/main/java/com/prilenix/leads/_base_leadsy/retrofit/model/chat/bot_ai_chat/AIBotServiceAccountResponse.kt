/*
 * Data holder that Gson fills from a JSON object, matching each property to the capitalized key in
 * its annotation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Keys missing from the JSON leave their field null; updatedOn is typed Any, so its runtime type
 * follows the JSON value.
 */
data class AIBotServiceAccountResponse(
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
