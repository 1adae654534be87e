/*
 * Holds one experience record of string fields, an optional Int and an optional string list, with
 * Gson mapping each property from its capitalized JSON key, and it can be passed between Android
 * components as a Parcelable. writeToParcel writes all twelve properties in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order, so any added, removed or reordered
 * property must be changed in both places.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExperienceItem(
	@SerializedName("Role")
	val role: String? = null,
	@SerializedName("Industry")
	val industry: String? = null,
	@SerializedName("StartDate")
	val startDate: String? = null,
	@SerializedName("Founded")
	val founded: Int? = null,
	@SerializedName("Size")
	val size: String? = null,
	@SerializedName("Title")
	val title: String? = null,
	@SerializedName("Levels")
	val levels: List<String>? = null,
	@SerializedName("Website")
	val website: String? = null,
	@SerializedName("LinkedInUrl")
	val linkedInUrl: String? = null,
	@SerializedName("EndDate")
	val endDate: String? = null,
	@SerializedName("Name")
	val name: String? = null,
	@SerializedName("Location")
	val location: String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(role)
		parcel.writeString(industry)
		parcel.writeString(startDate)
		// Presence flag (0 = null), followed by the value when present
		if (founded == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(founded)
		}
		parcel.writeString(size)
		parcel.writeString(title)
		// A null list is written so that createStringArrayList gives null back rather than an
		// empty list.
		parcel.writeStringList(levels)
		parcel.writeString(website)
		parcel.writeString(linkedInUrl)
		parcel.writeString(endDate)
		parcel.writeString(name)
		parcel.writeString(location)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ExperienceItem> {
		override fun createFromParcel(parcel: Parcel): ExperienceItem {
			// Arguments are evaluated left to right, so each read consumes the next written value;
			// for founded = 50 the parcel holds 1 then 50, and the flag check consumes the 1
			// before the second readInt returns 50.
			return ExperienceItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.createStringArrayList(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<ExperienceItem?> {
			return arrayOfNulls(size)
		}
	}
}
