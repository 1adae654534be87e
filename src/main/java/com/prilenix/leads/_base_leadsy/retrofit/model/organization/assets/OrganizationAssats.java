/*
 * Gson envelope for an organization assets response, carrying the payload, an untyped error and a
 * numeric status.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.assets;

import com.google.gson.annotations.SerializedName;

public class OrganizationAssats {

	@SerializedName("data")
	private Data data;

	@SerializedName("error")
	private Object error;

	/**
	 * Stays 0 if the response omits status.
	 */
	@SerializedName("status")
	private int status;

	public Data getData(){
		return data;
	}

	public Object getError(){
		return error;
	}

	public int getStatus(){
		return status;
	}
}
