/*
 * Gson target describing one extra field on a shared website: its name, position and whether it is
 * required.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.share_website;

import com.google.gson.annotations.SerializedName;

public class ExtraFieldsItem {

	@SerializedName("isRequired")
	private boolean isRequired;

	/**
	 * Together with fieldName, ordinal gives the field's position.
	 */
	@SerializedName("ordinal")
	private int ordinal;

	@SerializedName("fieldName")
	private String fieldName;
}
