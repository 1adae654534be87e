/*
 * Gson target for shared website text styling: font family, size, style, weight and color.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website;

import com.google.gson.annotations.SerializedName;

public class Descripion {

	@SerializedName("fontFamily")
	private String fontFamily;

	/**
	 * Numeric fields stay 0 when absent from the JSON.
	 */
	@SerializedName("fontSize")
	private int fontSize;

	@SerializedName("fontStyle")
	private String fontStyle;

	@SerializedName("color")
	private String color;

	@SerializedName("fontWeight")
	private int fontWeight;
}
