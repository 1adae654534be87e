/*
 * Gives an image's photographer id, URL and name as nullable strings mapped from capitalized JSON
 * keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import com.google.gson.annotations.SerializedName

data class Photographer(

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Url")
	val url: String? = null,

	@field:SerializedName("Name")
	val name: String? = null
)
