/*
 * Response model that Gson fills by reflection from keys such as _id, status, rejectedReason and a
 * nested TargetData; the class declares no constructor, getters or setters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis;

import com.google.gson.annotations.SerializedName;

public class EnhancementResponseModel {

	@SerializedName("rejectedReason")
	private String rejectedReason;

	@SerializedName("createdAt")
	private String createdAt;

	@SerializedName("targetData")
	private TargetData targetData;

	@SerializedName("_id")
	private String id;

	@SerializedName("status")
	private String status;

	@SerializedName("username")
	private String username;

	@SerializedName("updatedAt")
	private String updatedAt;

}
