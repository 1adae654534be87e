/*
 * Gson model for one output content entry, tied to a "MessageId". Gson fills the untyped
 * "TextAnnotations" elements with generic maps, lists, strings or numbers.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIOutputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("TextAnnotations")
	val textAnnotations: List<Any?>? = null,

	@field:SerializedName("MessageId")
	val messageId: String? = null
)
