/*
 * Gson target for the caller account nested in a thread element, with every field nullable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class CallerAccount(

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
