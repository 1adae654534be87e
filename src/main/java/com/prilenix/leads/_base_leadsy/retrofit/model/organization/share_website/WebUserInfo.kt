/*
 * Gson model of the page owner's profile: a name, a picture and two lists of UserInfoElement
 * entries, one for social links and one for other items. The lists and their entries may be null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class WebUserInfo{

	@SerializedName("lastName")
	private var lastName: String? = null

	@SerializedName("firstName")
	private var firstName: String? = null

	@SerializedName("pictureURL")
	private var pictureURL: String? = null

	@SerializedName("socialElements")
	private var socialElements: List<UserInfoElement?>? = null

	@SerializedName("otherElements")
	private var otherElements: List<UserInfoElement?>? = null
}
