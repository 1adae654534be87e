/*
 * Gson model of one input content entry in a chat message.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavChatMessageInputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("DetailsLevel")
	val detailsLevel: Any? = null
)
