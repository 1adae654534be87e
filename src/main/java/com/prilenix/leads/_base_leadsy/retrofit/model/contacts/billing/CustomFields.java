/*
 * Gson target for a billing custom-fields object holding only a usedAt string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

public class CustomFields {

	@SerializedName("usedAt")
	private String usedAt;

}
