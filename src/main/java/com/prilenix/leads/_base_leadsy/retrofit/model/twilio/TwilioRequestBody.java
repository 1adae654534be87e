/*
 * Request body with a keyword, exact-field items and sort-field items under capitalized JSON keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TwilioRequestBody {

	@SerializedName("Keyword")
	private String keyword;
	@SerializedName("ExactFields")
	private List<ExactFieldsItem> exactFields;
	@SerializedName("SortFields")
	private List<SortFieldsItem> sortFields;

	public String getKeyword() {
		return keyword;
	}

	public List<ExactFieldsItem> getExactFields() {
		return exactFields;
	}

	public List<SortFieldsItem> getSortFields() {
		return sortFields;
	}

	/**
	 * Always leaves exactFields null, so callers supply only the keyword and sort order; Gson's
	 * default settings omit null fields when serializing.
	 */
	public TwilioRequestBody(String keyword, List<SortFieldsItem> sortFields){
		this.keyword = keyword;
		this.exactFields = null;
		this.sortFields = sortFields;
	}
}
