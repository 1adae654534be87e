/*
 * Gson target for one shared website video: its URL, description and ordinal position.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website;

import com.google.gson.annotations.SerializedName;

public class VideosItem {

	/**
	 * An absent ordinal defaults to 0.
	 */
	@SerializedName("ordinal")
	private int ordinal;

	@SerializedName("description")
	private String description;

	@SerializedName("videoURL")
	private String videoURL;

}
