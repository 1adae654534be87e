/*
 * Gson model of a bot turn: thread id, human and AI messages, rendered prompt and UserVariables.
 * The Any? fields hold Gson's generic parse, such as maps, strings or doubles, and threadId is the
 * only mutable field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class EricUserState(
    @SerializedName("ErrorText")
    val errorText: Any? = null,
    @SerializedName("ThreadId")
    var threadId: String? = null,
    @SerializedName("AIMessage")
    val aIMessage: String? = null,
    @SerializedName("RenderedPrompt")
    val renderedPrompt: String? = null,
    @SerializedName("CustomData")
    val customData: Any? = null,
    @SerializedName("UserVariables")
    val userVariables: UserVariables? = null,
    @SerializedName("ScoreFeedback")
    val scoreFeedback: Any? = null,
    @SerializedName("HumanMessage")
    val humanMessage: String? = null
)
