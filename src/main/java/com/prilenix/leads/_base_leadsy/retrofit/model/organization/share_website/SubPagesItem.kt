/*
 * Gson model of one sub-page: its section blocks, name, ID, order, type and a hidden flag. When
 * their keys are absent, isHide defaults to false and pageType to 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class SubPagesItem{

	@SerializedName("sectionBlocks")
	private var sectionBlocks: List<SectionBlocksItem?>? = null

	@SerializedName("pageName")
	private var pageName: String? = null

	@SerializedName("subPageID")
	private var subPageID: Number? = null

	@SerializedName("isHide")
	private var isHide: Boolean = false

	@SerializedName("pageType")
	private var pageType: Int = 0

	@SerializedName("pageOrder")
	private var pageOrder: Number? = null
}
