/*
 * Gson model for one input content entry, holding its value, its type and a details level.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIInputContentsItem(

	@SerializedName("ContentValue") val contentValue: String? = null,

	@SerializedName("Type") val type: String? = null,

	@SerializedName("DetailsLevel") val detailsLevel: Any? = null
)
