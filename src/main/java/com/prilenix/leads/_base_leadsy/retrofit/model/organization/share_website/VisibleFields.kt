/*
 * Gson model of which contact fields a form shows (name, email, phone) and which of them are
 * required. Each flag is false when its key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class VisibleFields{

	@SerializedName("nameRequired")
	private var nameRequired: Boolean = false

	@SerializedName("phone")
	private var phone: Boolean = false

	@SerializedName("emailRequired")
	private var emailRequired: Boolean = false

	@SerializedName("name")
	private var name: Boolean = false

	@SerializedName("email")
	private var email: Boolean = false

	@SerializedName("phoneRequired")
	private var phoneRequired: Boolean = false
}
