/*
 * Holds three string fields that Gson reads from the keys AddedOn, ContactListId and Name, and
 * makes them Parcelable. The Parcel constructor reads the strings in the same order writeToParcel
 * writes them, so adding or reordering a field means changing both sides together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactListsItem(

    @field:SerializedName("AddedOn")
    val addedOn: String? = null,

    @field:SerializedName("ContactListId")
    val contactListId: String? = null,

    @field:SerializedName("Name")
    val name: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Parcel.writeString accepts null, and readString returns it as null, so absent fields survive
     * the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(addedOn)
        parcel.writeString(contactListId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactListsItem> {
        override fun createFromParcel(parcel: Parcel): ContactListsItem {
            return ContactListsItem(parcel)
        }

        override fun newArray(size: Int): Array<ContactListsItem?> {
            return arrayOfNulls(size)
        }
    }
}
