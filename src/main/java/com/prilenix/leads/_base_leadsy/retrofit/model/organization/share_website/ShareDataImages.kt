/*
 * Gson model for one shared image: its URL and an ordinal, which stays null when the key is
 * absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ShareDataImages{

	@SerializedName("imageURL")
	private var imageURL: String? = null

	@SerializedName("ordinal")
	private var ordinal: Number? = null
}
