/*
 * Gson model for the "NavAIMessages" array, where the list and each entry in it may be null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIMessages(

	@field:SerializedName("NavAIMessages")
	val navAIMessages: List<NavAIMessageItem?>? = null
)
