/*
 * Gson model for one shared video: its URL, a description and an ordinal, each null when its JSON
 * key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ShareDataVideos{

	@SerializedName("description")
	private var description: String? = null

	@SerializedName("ordinal")
	private var ordinal: Number? = null

	@SerializedName("videoURL")
	private var videoURL: String? = null
}
