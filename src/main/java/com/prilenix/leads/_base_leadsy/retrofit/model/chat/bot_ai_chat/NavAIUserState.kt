/*
 * Gson model for the state of one AI run: its input and output contents, rendered prompt, output
 * or error text, token usage, and thread and trace identifiers. It nests NavAIOutputContentsItem,
 * NavAIInputContentsItem, NavAIUserVariables and NavAIUsageStats, and is reached through
 * NavAIMessageItem.userState.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each field typed Any? with whatever JSON shape it parses, such as a map, list, string
 * or Double, so callers must check the type before casting.
 */
data class NavAIUserState(

	@field:SerializedName("OutputContents")
	val outputContents: List<NavAIOutputContentsItem?>? = null,

	@field:SerializedName("InputContents")
	val inputContents: List<NavAIInputContentsItem?>? = null,

	@field:SerializedName("RenderedPrompt")
	val renderedPrompt: String? = null,

	@field:SerializedName("UserVariables")
	val userVariables: NavAIUserVariables? = null,

	@field:SerializedName("OutputText")
	val outputText: String? = null,

	@field:SerializedName("UsageStats")
	val usageStats: NavAIUsageStats? = null,

	@field:SerializedName("ScoreFeedback")
	val scoreFeedback: Any? = null,

	@field:SerializedName("RunTitle")
	val runTitle: Any? = null,

	@field:SerializedName("ThreadId")
	val threadId: String? = null,

	@field:SerializedName("CustomData")
	val customData: Any? = null,

	@field:SerializedName("TraceId")
	val traceId: Int? = null,

	@field:SerializedName("ToolFuncCalls")
	val toolFuncCalls: List<Any?>? = null,

	@field:SerializedName("ErrorText")
	val errorText: Any? = null
)
