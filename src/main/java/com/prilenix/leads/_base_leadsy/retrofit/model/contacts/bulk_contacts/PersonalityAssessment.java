/*
 * Read-only nested object of a contact, filled by Gson from the PersonalityAssessment key, holding
 * a code, status, strength and rejection details, with no setters.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts;

import com.google.gson.annotations.SerializedName;

public class PersonalityAssessment {

	@SerializedName("RejectionText")
	private String rejectionText;

	@SerializedName("Code")
	private String code;

	/**
	 * An int, so a missing Strength key reads as 0.
	 */
	@SerializedName("Strength")
	private int strength;

	@SerializedName("RejectionReason")
	private String rejectionReason;

	@SerializedName("Status")
	private String status;

	public String getStatus(){
		return status;
	}

	public String getRejectionText(){
		return rejectionText;
	}

	public String getCode(){
		return code;
	}

	public int getStrength(){
		return strength;
	}

	public String getRejectionReason(){
		return rejectionReason;
	}
}
