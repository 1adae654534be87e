/*
 * Holds a prospect's current company as parsed from JSON by Gson under the SerializedName keys,
 * and lets it be passed through an Android Parcel. writeToParcel writes the twelve fields in
 * constructor order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so the two must always be changed together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CurrentCompany(

	@field:SerializedName("Role")
	val role: String? = null,

	@field:SerializedName("Industry")
	val industry: String? = null,

	@field:SerializedName("StartDate")
	val startDate: String? = null,

	@field:SerializedName("Founded")
	val founded: Int? = null,

	@field:SerializedName("Size")
	val size: String? = null,

	@field:SerializedName("Title")
	val title: String? = null,

	@field:SerializedName("Levels")
	val levels: List<String>? = null,

	@field:SerializedName("Website")
	val website: String? = null,

	@field:SerializedName("LinkedInUrl")
	val linkedInUrl: String? = null,

	@field:SerializedName("EndDate")
	val endDate: String? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("Location")
	val location: String? = null
): Parcelable {
	/**
	 * Nullable strings and the levels list are written directly, because Parcel records their null
	 * state itself; only the nullable Int needs its own presence flag.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(role)
		parcel.writeString(industry)
		parcel.writeString(startDate)
		// Presence flag followed by the value when set
		if (founded == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(founded)
		}
		parcel.writeString(size)
		parcel.writeString(title)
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

	companion object CREATOR : Parcelable.Creator<CurrentCompany> {
		override fun createFromParcel(parcel: Parcel): CurrentCompany {
			return CurrentCompany(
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

		override fun newArray(size: Int): Array<CurrentCompany?> {
			return arrayOfNulls(size)
		}
	}

}
