/*
 * Gson model holding two string cursors read from the JSON keys before and after, exposed through
 * getters only.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook;

import com.google.gson.annotations.SerializedName;

public class Cursors {

	@SerializedName("before")
	private String before;
	@SerializedName("after")
	private String after;

	public String getBefore() {
		return before;
	}

	public String getAfter() {
		return after;
	}
}
