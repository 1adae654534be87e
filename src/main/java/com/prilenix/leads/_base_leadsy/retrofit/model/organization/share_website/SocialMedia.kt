/*
 * Gson model of a profile's social links, with one nullable string per network that is null when
 * the JSON omits that key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class SocialMedia{

	@SerializedName("instagram")
	private var instagram: String? = null

	@SerializedName("facebook")
	private var facebook: String? = null

	@SerializedName("twitter")
	private var twitter: String? = null

	@SerializedName("linkedin")
	private var linkedin: String? = null
}
