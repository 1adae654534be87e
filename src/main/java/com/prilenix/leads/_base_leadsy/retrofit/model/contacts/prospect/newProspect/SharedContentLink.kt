/*
 * Holds a click count and a last-click date that Gson fills from the JSON keys named in
 * SerializedName, and lets the object travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on the order: count flag, count, then date.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SharedContentLink(

	@field:SerializedName("ClickCount")
	val clickCount: Int? = null,

	@field:SerializedName("LastClickDate")
	val lastClickDate: String? = null
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0/1 flag marks whether the nullable count follows
		if (clickCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(clickCount)
		}
		parcel.writeString(lastClickDate)
	}

	companion object CREATOR : Parcelable.Creator<SharedContentLink> {
		override fun createFromParcel(parcel: Parcel): SharedContentLink {
			// A flag of 0 gives a null count, so a missing count comes back as null rather than 0.
			return SharedContentLink(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SharedContentLink?> {
			return arrayOfNulls(size)
		}
	}
}
