/*
 * One entry of State's message list, pairing text with its language and an optional video link.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import com.google.gson.annotations.SerializedName

data class WorreMessagesItem(
	@SerializedName("Language")
	val language: String? = null,
	@SerializedName("Text")
	val text: String? = null,
	@SerializedName("VideoUrl")
	val videoUrl: String? = null
)
