/*
 * Gson-mapped pair of a contact id and its Statistics object, read from the capitalised JSON keys
 * ContactId and Statistics; either getter may return null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts;

import com.google.gson.annotations.SerializedName;

public class ContactSharedClicksItem {
    @SerializedName("ContactId")
    private String contactId;
    @SerializedName("Statistics")
    private Statistics statistics;

    public Statistics getStatistics() {
        return statistics;
    }

    public String getContactId() {
        return contactId;
    }
}
