/*
 * Request body of life states, search properties and type keys; by default Gson leaves any null
 * list out of the serialized JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class NewLeaderMessageRequest(

	@field:SerializedName("LifeStates")
	val lifeStates: List<String?>? = null,

	@field:SerializedName("SearchProperties")
	val searchProperties: List<SearchPropertiesItem?>? = null,

	@field:SerializedName("TypeKeys")
	val typeKeys: List<String?>? = null
)
