/*
 * Forms an image search request with query text, page size, page number and orientation. Any field
 * left unset stays null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import com.google.gson.annotations.SerializedName

data class SocialAIPexelsRequest(

	@field:SerializedName("Query")
	val query: String? = null,

	@field:SerializedName("PageSize")
	val pageSize: Int? = null,

	@field:SerializedName("Page")
	val page: Int? = null,

	@field:SerializedName("Orientation")
	val orientation: String? = null
)
