/*
 * Holds one leader message with its text, title and language, plus the team's name, id and image
 * and the leader's principal id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Because teamImageUrl is typed Any, Gson gives it whatever shape the JSON holds, such as a
 * String, Double or map.
 */
data class LeaderMessages(

	@field:SerializedName("Language")
	val language: String? = null,

	@field:SerializedName("TeamLeaderExternalPrincipalId")
	val teamLeaderExternalPrincipalId: String? = null,

	@field:SerializedName("TeamImageUrl")
	val teamImageUrl: Any? = null,

	@field:SerializedName("Title")
	val title: String? = null,

	@field:SerializedName("Text")
	val text: String? = null,

	@field:SerializedName("TeamName")
	val teamName: String? = null,

	@field:SerializedName("TeamId")
	val teamId: Int? = null
)
