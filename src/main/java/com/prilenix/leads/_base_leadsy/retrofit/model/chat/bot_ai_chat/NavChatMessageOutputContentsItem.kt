/*
 * Gson model of one output content entry, mapping PascalCase JSON keys onto nullable fields that
 * default to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavChatMessageOutputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("TextAnnotations")
	val textAnnotations: List<Any?>? = null,

	@field:SerializedName("MessageId")
	val messageId: String? = null
)
