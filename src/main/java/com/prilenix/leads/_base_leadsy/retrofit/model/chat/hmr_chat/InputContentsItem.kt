/*
 * Gson model of one input content entry, each PascalCase JSON key mapping to a nullable string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat

import com.google.gson.annotations.SerializedName

data class InputContentsItem(

	@field:SerializedName("ContentValue")
	val contentValue: String? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("DetailsLevel")
	val detailsLevel: String? = null
)
