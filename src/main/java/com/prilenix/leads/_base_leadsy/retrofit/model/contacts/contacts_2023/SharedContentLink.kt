/*
 * Records click activity for a shared content link. Gson reads it from JSON, and it is Parcelable
 * for passing between components.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SharedContentLink(
	@field:SerializedName("ClickCount")
	val clickCount: Int?= null,
	@field:SerializedName("LastClickDate")
	val lastClickDate: String?= null
	): Parcelable {
	/**
	 * clickCount is read as a presence flag plus a value. A null count writes only 0 and reads
	 * back as null. The read order must match writeToParcel: count first, then lastClickDate.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (clickCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(clickCount)
		}
		parcel.writeString(lastClickDate)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SharedContentLink> {
		override fun createFromParcel(parcel: Parcel): SharedContentLink {
			return SharedContentLink(parcel)
		}

		override fun newArray(size: Int): Array<SharedContentLink?> {
			return arrayOfNulls(size)
		}
	}
}
