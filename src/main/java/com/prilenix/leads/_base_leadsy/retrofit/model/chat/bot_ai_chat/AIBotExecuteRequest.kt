/*
 * Request body for executing an AI bot; Gson maps each property to the capitalised JSON key in its
 * annotation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so callers name only the fields they set.
 */
data class AIBotExecuteRequest(
    @SerializedName("BotInstanceId") val botInstanceId: Int? = null,
    @SerializedName("LogTrackingId") val logTrackingId: Any? = null,
    @SerializedName("ServiceAccountId") val serviceAccountId: Int? = null,
    @SerializedName("TargetKey") val targetKey: Any? = null,
    @SerializedName("RestartSession") val restartSession: Boolean? = null,
    @SerializedName("HumanMessage") val humanMessage: String? = null,
    @SerializedName("UserVariables") val userVariables: UserVariables? = null
)
