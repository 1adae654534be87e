/*
 * Token counts reported for a chat message; either stays null when the JSON omits it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavChatMessageUsageStats(

	@field:SerializedName("CompletionTokens")
	val completionTokens: Int? = null,

	@field:SerializedName("PromptTokens")
	val promptTokens: Int? = null
)
