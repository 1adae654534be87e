/*
 * Wraps one lead returned for a line-up: its identifiers, state and creation time, with the lead's
 * own attributes nested as a LeadFields object that Gson fills from the LeadFields key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.populateLineUp;

import com.google.gson.annotations.SerializedName;

public class UserLeadResponse{

	@SerializedName("State")
	private String state;

	/**
	 * Typed as Object, so Gson chooses the Java type from the JSON value; a JSON number arrives as
	 * a Double.
	 */
	@SerializedName("ExternalPrincipalId")
	private Object externalPrincipalId;

	@SerializedName("ExternalLeadId")
	private String externalLeadId;

	@SerializedName("Id")
	private int id;

	@SerializedName("CreatedOn")
	private String createdOn;

	@SerializedName("ExternalLeadType")
	private String externalLeadType;

	@SerializedName("LeadFields")
	private LeadFields leadFields;

	public String getState(){
		return state;
	}

	public Object getExternalPrincipalId(){
		return externalPrincipalId;
	}

	public String getExternalLeadId(){
		return externalLeadId;
	}

	public int getId(){
		return id;
	}

	public String getCreatedOn(){
		return createdOn;
	}

	public String getExternalLeadType(){
		return externalLeadType;
	}

	public LeadFields getLeadFields(){
		return leadFields;
	}
}
