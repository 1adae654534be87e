/*
 * Gson model for one message entry, holding its nested "UserState" object or null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIMessageItem(

	@field:SerializedName("UserState")
	val userState: NavAIUserState? = null
)
