/*
 * Holds a team mapped from JSON by Gson and makes it Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order. Nested Settings are handed off to Settings' own parcel code.
 * isCoursesNotAvailable combines ownership with the courses-disabled flag.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.teams

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewTeamItem(

	@field:SerializedName("Description")
	val description: String? = null,

	@field:SerializedName("IsOwnedByCurrentServiceAccount")
	val isOwnedByCurrentServiceAccount: Boolean? = null,

	@field:SerializedName("UpdatedOn")
	val updatedOn: String? = null,

	@field:SerializedName("Id")
	val id: Int? = null,

	@field:SerializedName("ServiceAccountId")
	val serviceAccountId: Int? = null,

	@field:SerializedName("CreatedOn")
	val createdOn: String? = null,

	@field:SerializedName("Settings")
	val settings: Settings? = null,

	@field:SerializedName("Name")
	val name: String? = null,

	@field:SerializedName("CoursesDisabled")
	val coursesDisabled: Boolean? = null
): Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else parcel.readInt(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else Settings.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0
	)


	/**
	 * Strings are written directly, nullable numbers and booleans after a flag, and booleans as
	 * 1/0. For example, id = 5 writes 1 then 5, while a null id writes only 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(description)
		if (isOwnedByCurrentServiceAccount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isOwnedByCurrentServiceAccount) 1 else 0)
		}
		parcel.writeString(updatedOn)
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		if (serviceAccountId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(serviceAccountId)
		}
		parcel.writeString(createdOn)
		if (settings == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Settings are written inline right after their flag, so Settings.createFromParcel
			// must read exactly what this writes.
			settings.writeToParcel(parcel, flags)
		}
		parcel.writeString(name)
		if (coursesDisabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (coursesDisabled) 1 else 0)
		}
	}

	/**
	 * No file descriptors are written, so 0 is returned.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Null counts as false for both flags. For example, owner null with courses disabled true
	 * gives true, while owner true gives false whatever the other flag is.
	 */
	fun isCoursesNotAvailable() : Boolean
	{
		return (!(isOwnedByCurrentServiceAccount ?: false) && (coursesDisabled ?: false))
	}

	/**
	 * Naming the companion CREATOR gives Android the static CREATOR field it looks up to rebuild
	 * NewTeamItem from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<NewTeamItem> {
		override fun createFromParcel(parcel: Parcel): NewTeamItem {
			return NewTeamItem(parcel)
		}

		override fun newArray(size: Int): Array<NewTeamItem?> {
			return arrayOfNulls(size)
		}
	}
}
