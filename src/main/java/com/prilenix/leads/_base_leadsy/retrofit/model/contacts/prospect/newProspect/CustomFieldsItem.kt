/*
 * Carries one custom field as a value, name and type triple, mapped from JSON by Gson and made
 * parcelable by writing the three strings in that order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CustomFieldsItem(

	@field:SerializedName("FieldValue")
	val fieldValue: String? = null,

	@field:SerializedName("FieldName")
	val fieldName: String? = null,

	@field:SerializedName("FieldType")
	val fieldType: String? = null
): Parcelable {
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(fieldValue)
		parcel.writeString(fieldName)
		parcel.writeString(fieldType)
	}

	override fun describeContents(): Int = 0
	companion object CREATOR : Parcelable.Creator<CustomFieldsItem> {
		override fun createFromParcel(parcel: Parcel): CustomFieldsItem {
			// Reads the strings back by position, so this order must match writeToParcel: value,
			// name, type.
			return CustomFieldsItem(parcel.readString(), parcel.readString(), parcel.readString())
		}

		override fun newArray(size: Int): Array<CustomFieldsItem?> {
			return arrayOfNulls(size)
		}
	}

}
