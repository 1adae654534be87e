/*
 * Gson model of the styling for a section: nested style objects for text, buttons, background, map
 * and alignment, plus a height. Each field is null when its key is absent from the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class Style{

	@SerializedName("bodyText")
	private var bodyText: BodyText? = null

	@SerializedName("sectionBackground")
	private var sectionBackground: SectionBackground? = null

	@SerializedName("mapStyle")
	private var mapStyle: MapStyle? = null

	@SerializedName("buttonAttributes")
	private var buttonAttributes: ButtonAttributes? = null

	@SerializedName("description")
	private var description: Description? = null

	@SerializedName("paragraph")
	private var paragraph: Paragraph? = null

	@SerializedName("height")
	private var height: Number? = null

	@SerializedName("heading")
	private var heading: Heading? = null

	@SerializedName("buttonText")
	private var buttonText: ButtonText? = null

	@SerializedName("alignment")
	private var alignment: Alignment? = null

	/**
	 * Reuses the Heading type, so a subheading is read from the same JSON shape as a heading.
	 */
	@SerializedName("subheading")
	private var subheading: Heading? = null

	@SerializedName("listStyle")
	private var listStyle: StyleItem? = null
}
