/*
 * Gson model with a keyword plus lists of exact-match and sort field items under capitalized JSON
 * keys. It has only getters and the default constructor, so its fields are filled by
 * deserialization or reflection.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatsRequestBody {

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
}
