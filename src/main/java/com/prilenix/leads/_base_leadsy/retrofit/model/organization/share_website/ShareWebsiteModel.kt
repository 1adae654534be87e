/*
 * Top-level Gson model of a shared website page. It holds global settings, branding images and
 * colour, the page name, the sub-pages, the owner's WebUserInfo and whether the page is tied to an
 * ad. Of these fields, only subdomain, landingPageID and landingPageURL have setters, so code can
 * fill them in after Gson has built the object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website

import com.google.gson.annotations.SerializedName

class ShareWebsiteModel{

	@SerializedName("globalSettings")
	private var globalSettings: GlobalSettings? = null

	@SerializedName("heroImageURL")
	private var heroImageURL: String? = null

	@SerializedName("accentColor")
	private var accentColor: String? = null

	@SerializedName("pageName")
	private var pageName: String? = null

	/**
	 * Both the list and each of its entries may be null, so code that reads sub-pages must check
	 * both.
	 */
	@SerializedName("subPages")
	private var subPages: List<SubPagesItem?>? = null

	@SerializedName("isConnectedToAd")
	private var isConnectedToAd: Boolean = false

	@SerializedName("logoURL")
	private var logoURL: String? = null

	@SerializedName("userInfo")
	private var userInfo: WebUserInfo? = null

	@SerializedName("landingPageURL")
	private var landingPageURL : String? = null

	@SerializedName("subdomain")
	private var subdomain : String? = null

	@SerializedName("landingPageID")
	private var landingPageID : String? = null

	fun setSubdomain(subdomain: String?) {
		this.subdomain = subdomain
	}

	fun setLandingPageID(landingPageID: String?) {
		this.landingPageID = landingPageID
	}

	fun setLandingPageURL(landingPageURL: String?) {
		this.landingPageURL = landingPageURL
	}
}
