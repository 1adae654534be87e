/*
 * Request body that pairs a human message with a bot instance, service account, thread id and
 * EricUserVariables; with Gson's default settings, any field left null is left out of the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class EricAIExecuteRequest(
    @SerializedName("BotInstanceId")
    val botInstanceId: Int? = null,
    @SerializedName("HumanMessage")
    val humanMessage: String? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,
    @SerializedName("ThreadId")
    val threadId: String? = null,
    @SerializedName("UserVariables")
    val userVariables: EricUserVariables? = null
)
