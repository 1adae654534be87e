/*
 * Holds one custom field of a contact, its value, name and type taken from the matching JSON keys,
 * and makes it Parcelable by writing the three strings and reading them back in the same order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomFieldsItem(
    @field:SerializedName("FieldValue") val fieldValue: String? = null,
    @field:SerializedName("FieldName") val fieldName: String? = null,
    @field:SerializedName("FieldType") val fieldType: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fieldValue)
        dest.writeString(fieldName)
        dest.writeString(fieldType)
    }

    class Creator : Parcelable.Creator<CustomFieldsItem> {
        override fun createFromParcel(source: Parcel): CustomFieldsItem {
            // Reads are positional, so value, name and type come back right only while this order
            // matches writeToParcel; reordering either side swaps fields silently.
            return CustomFieldsItem(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomFieldsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomFieldsItem> = Creator()
    }
}
