/*
 * Holds a personality assessment's status, rejection details, code and numeric strength from JSON,
 * and makes it Parcelable. The four strings go straight through writeString and readString. The
 * nullable Int strength needs an extra flag because readInt cannot express null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonalityAssessment(

	@SerializedName("Status")
	val status: String? = null,

	@SerializedName("RejectionText")
	val rejectionText: String? = null,

	@SerializedName("Code")
	val code: String? = null,

	@SerializedName("Strength")
	val strength: Int? = null,

	@SerializedName("RejectionReason")
	val rejectionReason: String? = null
) : Parcelable {
	/**
	 * For strength, the first readInt is the flag and the second, read only when the flag is 1, is
	 * the value. So a strength of 7 occupies two ints (1, 7), while null occupies one (0).
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString()
	)

	/**
	 * Fields are written in constructor order. Moving the strength block would shift where
	 * rejectionReason is read.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(status)
		parcel.writeString(rejectionText)
		parcel.writeString(code)
		// Presence flag, then the value when present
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
