/*
 * Gson holder for billing periods, in which only the monthly period is mapped; it is null when
 * missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Periods{

	@SerializedName("monthly")
	private Monthly monthly;

	public Monthly getMonthly(){
		return monthly;
	}
}
