/*
 * Gson target for the bot instance nested in a thread element; timestamps stay as unparsed
 * strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class BotInstance(

	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("UpdatedOn")
	val updatedOn: String? = null,

	@field:SerializedName("Params")
	val params: Any? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("OwnerAccount")
	val ownerAccount: OwnerAccount? = null,

	@field:SerializedName("CreatedOn")
	val createdOn: String? = null,

	@field:SerializedName("DisplaySummary")
	val displaySummary: Any? = null,

	@field:SerializedName("SuperType")
	val superType: String? = null,

	@field:SerializedName("AccessType")
	val accessType: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
