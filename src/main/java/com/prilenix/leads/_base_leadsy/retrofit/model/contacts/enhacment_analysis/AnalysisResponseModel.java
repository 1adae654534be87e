/*
 * Read-only response model that Gson fills from lower-case JSON keys, including a nested
 * TargetData object; the timestamps stay as unparsed strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis;

import com.google.gson.annotations.SerializedName;

public class AnalysisResponseModel {

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("targetData")
	private TargetData targetData;

	/**
	 * Maps the JSON key __v onto a field named V; getV returns it and gives 0 when the key is
	 * absent.
	 */
	@SerializedName("__v")
	private int V;

	@SerializedName("_id")
	private String id;

	@SerializedName("status")
	private String status;

	@SerializedName("username")
	private String username;

	@SerializedName("updatedAt")
	private String updatedAt;

	public String getCreatedAt(){
		return createdAt;
	}

	public TargetData getTargetData(){
		return targetData;
	}

	public int getV(){
		return V;
	}

	public String getId(){
		return id;
	}

	public String getStatus(){
		return status;
	}

	public String getUsername(){
		return username;
	}

	public String getUpdatedAt(){
		return updatedAt;
	}

}
