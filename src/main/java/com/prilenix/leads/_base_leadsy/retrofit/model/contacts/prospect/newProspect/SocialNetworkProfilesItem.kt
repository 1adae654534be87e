/*
 * Carries four nullable strings describing one social network profile, mapped from JSON by Gson
 * and made Parcelable so it can be passed between Android components. The write order in
 * writeToParcel is the layout that createFromParcel reads back.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SocialNetworkProfilesItem(

	@field:SerializedName("UserName")
	val userName: String? = null,

	@field:SerializedName("Network")
	val network: String? = null,

	@field:SerializedName("Id")
	val id: String? = null,

	@field:SerializedName("Url")
	val url: String? = null
): Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(userName)
		parcel.writeString(network)
		parcel.writeString(id)
		parcel.writeString(url)
	}

	companion object CREATOR : Parcelable.Creator<SocialNetworkProfilesItem> {
		override fun createFromParcel(parcel: Parcel): SocialNetworkProfilesItem {
			// Reads the values positionally, in the write order userName, network, id, url;
			// reordering either side would silently swap values, for example putting the network
			// into userName.
			return SocialNetworkProfilesItem(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<SocialNetworkProfilesItem?> {
			return arrayOfNulls(size)
		}
	}
}
