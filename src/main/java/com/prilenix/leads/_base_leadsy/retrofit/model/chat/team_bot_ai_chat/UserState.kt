/*
 * Gson model of one state record that nests the content item lists, user variables and token
 * counts, binding each capitalized JSON key to a backing field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * runTitle, errorText and scoreFeedback are untyped, so Gson fills them with generic values; both
 * content lists may be null and may also hold null elements.
 */
data class UserState(

	@field:SerializedName("ThreadId")
	val threadId: String? = null,

	@field:SerializedName("RunTitle")
	val runTitle: Any? = null,

	@field:SerializedName("ErrorText")
	val errorText: Any? = null,

	@field:SerializedName("OutputContents")
	val outputContents: List<OutputContentsItem?>? = null,

	@field:SerializedName("RenderedPrompt")
	val renderedPrompt: String? = null,

	@field:SerializedName("UserVariables")
	val userVariables: UserVariables? = null,

	@field:SerializedName("InputContents")
	val inputContents: List<InputContentsItem?>? = null,

	@field:SerializedName("CustomData")
	val customData: String? = null,

	@field:SerializedName("OutputText")
	val outputText: String? = null,

	@field:SerializedName("UsageStats")
	val usageStats: UsageStats? = null,

	@field:SerializedName("ScoreFeedback")
	val scoreFeedback: Any? = null
)
