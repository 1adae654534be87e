/*
 * Gson model for prompt and completion token counts. Either count is null when the response leaves
 * it out.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIUsageStats(

	@field:SerializedName("CompletionTokens")
	val completionTokens: Int? = null,

	@field:SerializedName("PromptTokens")
	val promptTokens: Int? = null
)
