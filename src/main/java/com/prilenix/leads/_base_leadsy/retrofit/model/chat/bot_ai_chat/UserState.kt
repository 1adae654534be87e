/*
 * Holds the chat state mapped by Gson: AI and human messages, a new-session flag, score feedback
 * and reply variables.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Three properties are var, so code can replace them after parsing.
 */
data class UserState(
    @SerializedName("AIMessage") var aIMessage: String? = null,
    @SerializedName("HumanMessage") val humanMessage: String? = null,
    @SerializedName("IsNewSession") val isNewSession: Boolean? = null,
    @SerializedName("ScoreFeedback") var scoreFeedback: ScoreFeedback? = null,
    @SerializedName("UserVariables") var userVariables: HelpMeReplyVariables? = null,
)
