package com.prilenix.leads._base_leadsy.retrofit.model.share.facebook;

import com.google.gson.annotations.SerializedName;

/**
 * Graph API paging block: the cursors of the page and the URL of the next page, if any.
 */
public class Paging {

	@SerializedName("cursors")
	private Cursors cursors;
	@SerializedName("next")
	private String next;

	public Cursors getCursors() {
		return cursors;
	}

	public String getNext() {
		return next;
	}
}
