/*
 * Gson maps the three capitalized JSON keys onto nullable string properties; any key missing from
 * the payload leaves its property null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class InputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("DetailsLevel")
	val detailsLevel: String? = null
)
