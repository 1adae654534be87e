/*
 * Gson model of one element returned for a thread run, holding its inputs, outputs, usage figures
 * and trace data.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * The item, variables and stats types here are not imported, so they resolve to this package. Gson
 * fills Any fields with maps, lists, strings, booleans or doubles, so a JSON 3 arrives as 3.0.
 */
data class AiTeamLeaderThreadResponseElement(
    @field:SerializedName("ThreadId") val threadId: String? = null,
    @field:SerializedName("ErrorText") val errorText: Any? = null,
    @field:SerializedName("OutputContents") val outputContents: List<OutputContentsItem>? = null,
    @field:SerializedName("RenderedPrompt") val renderedPrompt: String? = null,
    @field:SerializedName("UserVariables") val userVariables: UserVariables? = null,
    @field:SerializedName("OutputText") val outputText: String? = null,
    @field:SerializedName("UsageStats") val usageStats: UsageStats? = null,
    @field:SerializedName("ScoreFeedback") val scoreFeedback: Any? = null,
    @field:SerializedName("RunTitle") val runTitle: Any? = null,
    @field:SerializedName("InputContents") val inputContents: List<InputContentsItem>? = null,
    @field:SerializedName("CustomData") val customData: String? = null,
    @field:SerializedName("TraceId") val traceId: Int? = null,
    @field:SerializedName("ToolFuncCalls") val toolFuncCalls: List<Any>? = null // Usar Any para arrays genéricos
)
