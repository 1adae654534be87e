/*
 * Gson target for a shared website address block with a heading and content text.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website;

import com.google.gson.annotations.SerializedName;

public class DataAddress {

	@SerializedName("heading")
	private String heading;

	@SerializedName("content")
	private String content;
}
