/*
 * Nested object that Gson fills from contactId, linkedIn, discType and discIntensity;
 * discIntensity is an int, so a missing key gives 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis;

import com.google.gson.annotations.SerializedName;

public class TargetData {

	@SerializedName("contactId")
	private String contactId;

	@SerializedName("linkedIn")
	private String linkedIn;

	@SerializedName("discType")
	private String discType;

	@SerializedName("discIntensity")
	private int discIntensity;

}
