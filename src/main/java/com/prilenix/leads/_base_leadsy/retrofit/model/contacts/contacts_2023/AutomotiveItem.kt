/*
 * Holds one vehicle record that Gson fills from JSON keys such as "Make" and "Year", with each
 * field nullable and null by default, and lets Android pass it between components as a Parcelable.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AutomotiveItem(

	@field:SerializedName("PurchaseType")
	val purchaseType: String? = null,

	@field:SerializedName("Year")
	val year: Int? = null,

	@field:SerializedName("BodyStyle")
	val bodyStyle: String? = null,

	@field:SerializedName("PurchaseDate")
	val purchaseDate: String? = null,

	@field:SerializedName("Model")
	val model: String? = null,

	@field:SerializedName("Make")
	val make: String? = null

): Parcelable{

	/**
	 * The year flag is read first, and a second int is read only when the flag is not 0, so a
	 * written 1 followed by 2018 gives year 2018.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(purchaseType)
		// a leading 0 marks a null year, a leading 1 is followed by the value
		if (year == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(year)
		}
		parcel.writeString(bodyStyle)
		parcel.writeString(purchaseDate)
		parcel.writeString(model)
		parcel.writeString(make)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Android finds this object by the name CREATOR to rebuild instances, and newArray returns
	 * slots that are all null.
	 */
	companion object CREATOR : Parcelable.Creator<AutomotiveItem> {
		override fun createFromParcel(parcel: Parcel): AutomotiveItem {
			return AutomotiveItem(parcel)
		}

		override fun newArray(size: Int): Array<AutomotiveItem?> {
			return arrayOfNulls(size)
		}
	}
}
