/*
 * Holds a labelled phone number from JSON and copies its label and value to and from a Parcel as
 * two strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PhonesItem(

	@SerializedName("Label")
	val label: String? = null,

	@SerializedName("Value")
	val value: String? = null
) : Parcelable {
	/**
	 * Label is read before value, matching the order writeToParcel uses.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(label)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PhonesItem> {
		override fun createFromParcel(parcel: Parcel): PhonesItem {
			return PhonesItem(parcel)
		}

		override fun newArray(size: Int): Array<PhonesItem?> {
			return arrayOfNulls(size)
		}
	}
}
