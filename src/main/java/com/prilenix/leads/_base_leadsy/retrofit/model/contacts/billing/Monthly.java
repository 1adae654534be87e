/*
 * Gson holder for the current monthly billing period's start and end, kept as raw strings with no
 * date parsing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.billing;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class Monthly{

	@SerializedName("currentPeriodEndsAt")
	private String currentPeriodEndsAt;

	@SerializedName("currentPeriodStartedAt")
	private String currentPeriodStartedAt;

	public String getCurrentPeriodEndsAt(){
		return currentPeriodEndsAt;
	}

	public String getCurrentPeriodStartedAt(){
		return currentPeriodStartedAt;
	}
}
