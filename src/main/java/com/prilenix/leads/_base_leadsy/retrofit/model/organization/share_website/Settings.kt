/*
 * Holds layout settings for one block of the shared website, filled by Gson from the JSON keys
 * named in each @SerializedName annotation. When a key is missing from the JSON, the Int fields
 * stay at 0 and the other fields stay null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Settings{

	@SerializedName("background")
	private var background: Background? = null

	@SerializedName("blockSpacing")
	private var blockSpacing: BlockSpacing? = null

	@SerializedName("columnAlignment")
	private var columnAlignment: String? = null

	@SerializedName("htmlId")
	private var htmlId: String? = null

	@SerializedName("columnPadding")
	private var columnPadding: Int = 0

	@SerializedName("htmlClass")
	private var htmlClass: String? = null

	@SerializedName("minHeight")
	private var minHeight: Int = 0

	@SerializedName("columnsMode")
	private var columnsMode: Int = 0

	@SerializedName("contentAlignment")
	private var contentAlignment: String? = null

	@SerializedName("heightMode")
	private var heightMode: Int = 0

	/**
	 * Typed as Number? rather than Int, so it stays null when the key is absent and can take a
	 * fractional value.
	 */
	@SerializedName("contentWidthMode")
	private var contentWidthMode: Number? = null
}
