/*
 * Read-only entry in a contact's LandingPages list, filled by Gson from the keys LandingPageId,
 * PageName, IsActive and Subdomain; with no setters, values come only from deserialisation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts;

import com.google.gson.annotations.SerializedName;

public class LandingPagesItem {

	@SerializedName("LandingPageId")
	private int landingPageId;

	@SerializedName("PageName")
	private String pageName;

	@SerializedName("IsActive")
	private boolean isActive;

	@SerializedName("Subdomain")
	private String subdomain;

	public String getSubdomain(){
		return subdomain;
	}

	public boolean isIsActive(){
		return isActive;
	}

	public int getLandingPageId(){
		return landingPageId;
	}

	public String getPageName(){
		return pageName;
	}
}
