/*
 * Describes one social network profile, mapped from JSON by Gson and Parcelable for passing
 * between components. All four fields are nullable strings, written and read in the same order:
 * network, url, id, userName.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialNetworkProfile(
	@field:SerializedName("Network")
	val network:String?= null,
	@field:SerializedName("Url")
	val url:String?= null,
	@field:SerializedName("Id")
	val id: String?= null,
	@field:SerializedName("UserName")
	val userName:String?= null
): Parcelable {
	/**
	 * writeString and readString carry nulls themselves, so this constructor needs no presence
	 * flags, unlike the nullable Int fields in the other models.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(network)
		parcel.writeString(url)
		parcel.writeString(id)
		parcel.writeString(userName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<SocialNetworkProfile> {
		override fun createFromParcel(parcel: Parcel): SocialNetworkProfile {
			return SocialNetworkProfile(parcel)
		}

		override fun newArray(size: Int): Array<SocialNetworkProfile?> {
			return arrayOfNulls(size)
		}
	}
}
