/*
 * Thumbnail details for a content item, read by Gson from capitalized JSON keys; any key that is
 * absent leaves its property null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import com.google.gson.annotations.SerializedName

data class Params(

	@SerializedName("Name")
	val name: String? = null,

	@SerializedName("ThumbnailUrl")
	val thumbnailUrl: String? = null,

	@SerializedName("ThumbnailHeight")
	val thumbnailHeight: Int? = null,

	@SerializedName("ThumbnailWidth")
	val thumbnailWidth: Int? = null
)
