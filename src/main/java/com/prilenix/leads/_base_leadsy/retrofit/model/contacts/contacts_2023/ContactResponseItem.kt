/*
 * Holds one contact as Gson parses it from JSON. Every field is nullable, so a missing key comes
 * out null, CreatedOn stays a raw string, and the nested ContactContactLists array becomes
 * ContactListsItem objects.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import com.google.gson.annotations.SerializedName

data class ContactResponseItem(

    @field:SerializedName("AccountId")
    val accountId: Int? = null,

    @field:SerializedName("PictureUrl")
    val pictureUrl: String? = null,

    @field:SerializedName("Email")
    val email: String? = null,

    @field:SerializedName("FirstName")
    val firstName: String? = null,

    @field:SerializedName("Phone")
    val phone: String? = null,

    @field:SerializedName("Id")
    val id: String? = null,

    @field:SerializedName("LastName")
    val lastName: String? = null,

    @field:SerializedName("CreatedOn")
    val createdOn: String? = null,

    @field:SerializedName("ContactContactLists")
    val contactContactLists: List<ContactListsItem>? = null
)
