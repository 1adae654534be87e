/*
 * A response model that Gson fills from a JSON body. It maps PascalCase keys onto camelCase
 * properties and nests the output, input, user-variable and usage-statistics types, so readers
 * must null-check each field before using it.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any absent key
 * stays null. The Any? fields take whatever Gson builds from the raw JSON, such as maps, lists,
 * strings or doubles.
 */
data class NavChatMessageExecuteResponse(
    @SerializedName("ErrorText")
    val errorText: Any? = null,
    @SerializedName("OutputContents")
    val outputContents: List<NavChatMessageOutputContentsItem>? = null,
    @SerializedName("RenderedPrompt")
    val renderedPrompt: String? = null,
    @SerializedName("UserVariables")
    val userVariables: NavChatMessageUserVariables? = null,
    @SerializedName("OutputText")
    val outputText: String? = null,
    @SerializedName("UsageStats")
    val usageStats: NavChatMessageUsageStats? = null,
    @SerializedName("ScoreFeedback")
    val scoreFeedback: Any? = null,
    @SerializedName("RunTitle")
    val runTitle: Any? = null,
    @SerializedName("ThreadId")
    val threadId: String? = null,
    @SerializedName("InputContents")
    val inputContents: List<NavChatMessageInputContentsItem>? = null,
    @SerializedName("CustomData")
    val customData: Any? = null,
    @SerializedName("TraceId")
    val traceId: Int? = null,
    @SerializedName("ToolFuncCalls")
    val toolFuncCalls: List<Any>? = null
)
