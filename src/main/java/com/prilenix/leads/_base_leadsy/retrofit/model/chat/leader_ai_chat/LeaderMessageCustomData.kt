/*
 * Gson fills two untyped image lists and a mutable message string; absent list keys keep their
 * empty defaults, while an explicit JSON null gives null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class LeaderMessageCustomData(

	@field:SerializedName("image_urls")
	val image_urls: ArrayList<Any>? = ArrayList<Any>(),

	@field:SerializedName("image_thumbnails")
	val image_thumbnails: ArrayList<Any>? = ArrayList<Any>(),

	@field:SerializedName("initial_leader_message")
	var initial_leader_message: String? = null
)
