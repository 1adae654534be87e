/*
 * Gson model of one entry in a user's social or other info lists. It carries the entry's type,
 * group, display text, value, URL, picture, codes, order and lock flag. When their keys are
 * absent, isLocked stays false and every other field stays null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class UserInfoElement{

	/**
	 * Declared Any?, so Gson stores whatever JSON value arrives here in its generic form.
	 */
	@SerializedName("shareCode")
	private var shareCode: Any? = null

	@SerializedName("ordinal")
	private var ordinal: Number? = null

	@SerializedName("code")
	private var code: String? = null

	@SerializedName("url")
	private var url: String? = null

	@SerializedName("value")
	private var value: String? = null

	@SerializedName("pictureURL")
	private var pictureURL: String? = null

	@SerializedName("text")
	private var text: String? = null

	@SerializedName("type")
	private var type: String? = null

	@SerializedName("publicProfileCode")
	private var publicProfileCode: String? = null

	@SerializedName("isLocked")
	private var isLocked: Boolean = false

	@SerializedName("group")
	private var group: String? = null

	@SerializedName("id")
	private var id: Number? = null
}
