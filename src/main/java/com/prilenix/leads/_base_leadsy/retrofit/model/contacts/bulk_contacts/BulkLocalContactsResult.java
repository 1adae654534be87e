/*
 * Read-only result of a bulk contact upload that Gson fills from three JSON arrays, sorting
 * contact ids into failed, merged and created lists.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkLocalContactsResult {

	/**
	 * Null, not empty, when the key is absent from the response, since Gson leaves missing fields
	 * at their default.
	 */
	@SerializedName("ContactIdsFailed")
	private List<String> contactIdsFailed;

	@SerializedName("ContactIdsMerged")
	private List<String> contactIdsMerged;

	@SerializedName("ContactIdsCreated")
	private List<String> contactIdsCreated;

	public List<String> getContactIdsFailed(){
		return contactIdsFailed;
	}

	public List<String> getContactIdsMerged(){
		return contactIdsMerged;
	}

	public List<String> getContactIdsCreated(){
		return contactIdsCreated;
	}
}
