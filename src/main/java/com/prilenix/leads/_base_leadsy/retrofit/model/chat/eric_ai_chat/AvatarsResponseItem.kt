/*
 * Avatar entry from a Gson-parsed response, made Parcelable. writeToParcel writes nine fields in a
 * fixed order, and createFromParcel reads them back in exactly that order. The nullable ints and
 * the nullable boolean each write a presence int before the value, so a null takes one int and a
 * set value takes two.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvatarsResponseItem(

	@SerializedName("Id") val id: Int? = null,
	@SerializedName("Settings") val settings: String? = null,
	@SerializedName("Name") var name: String? = null,
	@SerializedName("TeamId") val teamId: Int? = null,
	var newMarker: Boolean = false,
	@SerializedName("ShowOnHomePage") val showOnHomePage: Boolean? = null,
	@SerializedName("UsersTeamJoinedOn") val usersTeamJoinedOn: String? = null,
	@SerializedName("State") val state: String? = null,
	@SerializedName("CreatedOn") val createdOn: String? = null
): Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		if (id == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(id)
		}
		parcel.writeString(settings)
		parcel.writeString(name)
		if (teamId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(teamId)
		}
		// compareTo(false) writes 1 for true and 0 for false. The reader turns any nonzero int
		// back into true.
		parcel.writeInt(newMarker.compareTo(false))
		if (showOnHomePage == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The nullable boolean uses the same flag scheme: true is written as 1 then 1, false
			// as 1 then 0, and null as a single 0.
			parcel.writeInt(if (showOnHomePage) 1 else 0)
		}
		parcel.writeString(usersTeamJoinedOn)
		parcel.writeString(state)
		parcel.writeString(createdOn)
	}

	companion object CREATOR : Parcelable.Creator<AvatarsResponseItem> {
		override fun createFromParcel(parcel: Parcel): AvatarsResponseItem {
			return AvatarsResponseItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AvatarsResponseItem?> {
			return arrayOfNulls(size)
		}
	}
}
