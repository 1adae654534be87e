/*
 * Describes one image in a SocialAIPexelsResponse: its photographer, alt text, size, id and
 * Source. Each value is nullable and defaults to null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import com.google.gson.annotations.SerializedName

data class ImagesItem(

	@field:SerializedName("Photographer")
	val photographer: Photographer? = null,

	@field:SerializedName("Alt")
	val alt: String? = null,

	@field:SerializedName("Height")
	val height: Int? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("Width")
	val width: Int? = null,

	@field:SerializedName("Source")
	val source: Source? = null
)
