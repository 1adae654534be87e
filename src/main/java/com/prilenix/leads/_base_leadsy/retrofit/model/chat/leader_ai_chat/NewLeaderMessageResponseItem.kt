/*
 * Gson reads one item of a new leader message response into nullable fields covering type,
 * subtype, state, id, life state and timestamps.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * createdOn is typed String, but updatedOn is Any, so its runtime type follows the JSON value; a
 * number, for example, arrives as a Double.
 */
data class NewLeaderMessageResponseItem(

	@field:SerializedName("SubType")
	val subType: String? = null,

	@field:SerializedName("State")
	val state: State? = null,

	@field:SerializedName("UpdatedOn")
	val updatedOn: Any? = null,

	@field:SerializedName("TypeKey")
	val typeKey: String? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("CreatedOn")
	val createdOn: String? = null,

	@field:SerializedName("LifeState")
	val lifeState: String? = null
)
