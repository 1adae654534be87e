/*
 * Gson target for one element of a thread response, nesting caller account and bot instance
 * records.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class AiTeamThreadResponseElement(

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("UserState")
	val userState: UserState? = null,

	@field:SerializedName("CustomTags")
	val customTags: List<String?>? = null,

	@field:SerializedName("CallerAccount")
	val callerAccount: CallerAccount? = null,

	@field:SerializedName("CustomTag")
	val customTag: Any? = null,

	@field:SerializedName("TargetKey")
	val targetKey: Any? = null,

	@field:SerializedName("CreatedOn")
	val createdOn: String? = null,

	@field:SerializedName("BotInstance")
	val botInstance: BotInstance? = null,

	var mMessageType : Int = -1
)
