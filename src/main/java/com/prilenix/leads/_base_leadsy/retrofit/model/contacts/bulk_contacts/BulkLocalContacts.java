/*
 * Request payload grouping a list of ContactsItem entries under one contact list name; Gson uses
 * the capitalised key in each annotation, so renaming a field leaves the JSON unchanged.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.bulk_contacts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BulkLocalContacts {

	@SerializedName("Contacts")
	private List<ContactsItem> contacts;

	@SerializedName("ContactListName")
	private String contactListName;

	public List<ContactsItem> getContacts(){
		return contacts;
	}

	public String getContactListName(){
		return contactListName;
	}

	public void setContacts(List<ContactsItem> contacts) {
		this.contacts = contacts;
	}

	public void setContactListName(String contactListName) {
		this.contactListName = contactListName;
	}
}
