/*
 * Gson target for one shared website image: its URL and ordinal position.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website;

import com.google.gson.annotations.SerializedName;

public class ImagesItem {

	@SerializedName("ordinal")
	private int ordinal;

	@SerializedName("imageURL")
	private String imageURL;

}
