/*
 * Holds one personality result that Gson reads from JSON under the SerializedName keys, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the five fields in the same order (status, rejectionText, code, strength,
 * rejectionReason), or values land in the wrong fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonalityAssessment(
	@field:SerializedName("Status")
	val status: String? = null,

	@field:SerializedName("RejectionText")
	val rejectionText: String? = null,

	@field:SerializedName("Code")
	val code: String? = null,

	@field:SerializedName("Strength")
	val strength: Int? = null,

	@field:SerializedName("RejectionReason")
	val rejectionReason: String? = null
) : Parcelable {
	/**
	 * A presence flag comes before strength: 0 means null, and any other value means the next int
	 * is the strength.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(rejectionText)
		parcel.writeString(code)
		if (strength == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(strength)
		}
		parcel.writeString(rejectionReason)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PersonalityAssessment> {
		override fun createFromParcel(parcel: Parcel): PersonalityAssessment {
			return PersonalityAssessment(parcel)
		}

		override fun newArray(size: Int): Array<PersonalityAssessment?> {
			return arrayOfNulls(size)
		}
	}
}
