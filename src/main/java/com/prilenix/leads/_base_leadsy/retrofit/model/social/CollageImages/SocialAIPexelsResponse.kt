/*
 * Holds one page of image search results: the current page, its ImagesItem list, the total result
 * count and whether another page follows.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import com.google.gson.annotations.SerializedName

data class SocialAIPexelsResponse(

	@field:SerializedName("CurrentPage")
	val currentPage: Int? = null,

	@field:SerializedName("Images")
	val images: List<ImagesItem?>? = null,

	@field:SerializedName("TotalResult")
	val totalResult: Int? = null,

	@field:SerializedName("HasNextPage")
	val hasNextPage: Boolean? = null
)
