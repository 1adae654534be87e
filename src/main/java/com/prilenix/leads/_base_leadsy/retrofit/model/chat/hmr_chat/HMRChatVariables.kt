/*
 * User variables sent inside an execute request. Unlike the sibling models, its JSON keys are
 * snake_case and match the property names exactly.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.hmr_chat

import com.google.gson.annotations.SerializedName

data class HMRChatVariables(
	@SerializedName("objective")
	val objective: String? = null,
	@SerializedName("business_or_product_name")
	val business_or_product_name: String? = null,
	@SerializedName("business_or_product_description")
	val business_or_product_description: String? = null
)
