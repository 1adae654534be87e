/*
 * EastusContactList is a Gson-mapped summary of a contact list, holding its IDs, name, landing
 * page and creation time as a raw string, with every field null by default.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

data class EastusContactList(
    @SerializedName("AccountId")
    val accountId: Int? = null,
    @SerializedName("ContactListId")
    val contactListId: String? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("LandingPage")
    val landingPage: LandingPage? = null,
    @SerializedName("Name")
    val name: String? = null
)
