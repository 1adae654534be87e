/*
 * Gson target for one input content item; absent keys leave null, as every field defaults to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class InputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("DetailsLevel")
	val detailsLevel: String? = null
)
