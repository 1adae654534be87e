/*
 * Gson request body that sends a human message together with a bot instance id, service account
 * id, thread id and a set of user variables, each nullable and defaulting to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class HelpMeReplyExecuteRequest(

	@SerializedName("BotInstanceId") val botInstanceId: Int? = null,
	@SerializedName("HumanMessage") val humanMessage: String? = null,
	@SerializedName("ServiceAccountId") val serviceAccountId: Int? = null,
	@SerializedName("ThreadId") val threadId: String? = null,
	@SerializedName("UserVariables") val userVariables: HelpMeReplyVariables? = null
)
