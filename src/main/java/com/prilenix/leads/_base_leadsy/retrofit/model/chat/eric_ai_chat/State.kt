/*
 * Nested state of a response item: a list of message entries plus a creation count.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import com.google.gson.annotations.SerializedName

data class State(
	@SerializedName("WorreMessages")
	val worreMessages: List<WorreMessagesItem>? = null,
	@SerializedName("CreationCount")
	val creationCount: Int? = null
)
