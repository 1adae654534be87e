/*
 * Represents one custom field of a contact as a name/value pair, with a flag read from IsManual
 * that stays false when the key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.stateLineUp;

import com.google.gson.annotations.SerializedName;

public class CustomFieldsItem{

	@SerializedName("FieldValue")
	private String fieldValue;

	@SerializedName("IsManual")
	private boolean isManual;

	@SerializedName("FieldName")
	private String fieldName;

	public boolean isIsManual(){
		return isManual;
	}

	public String getFieldValue(){
		return fieldValue;
	}

	public String getFieldName(){
		return fieldName;
	}
}
