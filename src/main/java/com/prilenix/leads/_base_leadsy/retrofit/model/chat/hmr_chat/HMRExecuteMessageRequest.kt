/*
 * Request body for executing a chat message, serialized by Gson with PascalCase keys. It nests
 * HMRChatVariables and a list of InputContentsItem entries.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat

import com.google.gson.annotations.SerializedName

/**
 * customData is the only var here, so it can be set after construction. inputContents allows null
 * elements as well as a null list.
 */
data class HMRExecuteMessageRequest(

	@SerializedName("BotInstanceId")
	val botInstanceId: Int? = null,

	@SerializedName("ServiceAccountId")
	val serviceAccountId: Int? = null,

	@SerializedName("ThreadId")
	val threadId: String? = null,

	@SerializedName("InputContents")
	val inputContents: List<InputContentsItem?>? = null,

	@SerializedName("UserVariables")
	val userVariables: HMRChatVariables? = null,

	@SerializedName("CustomData")
	var customData: String? = null

)
