/*
 * Pairs an enhanced-property count with an optional nested SharedContentLink, both filled by Gson,
 * and flattens them into one Parcel. The nested link is written inline through its own
 * writeToParcel, so the parcel holds: count flag, count, link flag, then the link's own fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Statistics(

	@field:SerializedName("EnhancedPropertyCount")
	val enhancedPropertyCount: Int? = null,

	@field:SerializedName("SharedContentLink")
	val sharedContentLink: SharedContentLink? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each nullable value is preceded by a 0/1 presence flag
		if (enhancedPropertyCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(enhancedPropertyCount)
		}
		if (sharedContentLink == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			sharedContentLink.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Statistics> {
		override fun createFromParcel(parcel: Parcel): Statistics {
			return Statistics(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) SharedContentLink.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Statistics?> {
			return arrayOfNulls(size)
		}
	}
}
