/*
 * Gson holder for an overage limit from the key "limit", 0 when missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ProductUsageOverage{

	@SerializedName("limit")
	private float limit;

	public float getLimit(){
		return limit;
	}
}
