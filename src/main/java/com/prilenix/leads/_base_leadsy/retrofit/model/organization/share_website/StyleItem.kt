package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a list style: a colour string and a numeric icon value.
 */
class StyleItem{

	@SerializedName("color")
	private var color: String? = null

	@SerializedName("icon")
	private var icon: Number? = null
}
