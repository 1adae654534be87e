/*
 * Holds a LinkedIn profile read from JSON by Gson, with every field nullable so absent keys stay
 * null, and makes it Parcelable so it can be passed between Android components. The Parcel
 * constructor reads back exactly what writeToParcel writes: linkedInId, then the phoneNumbers
 * list, then ten strings, in that order. Because the ten trailing values are all Strings, swapping
 * two of them in one method but not the other would still unparcel without error but put values
 * into the wrong fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LinkedInData(

    @SerializedName("LinkedInId")
    val linkedInId: String? = null,
    @SerializedName("PhoneNumbers")
    val phoneNumbers: List<String>? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("Organization")
    val organization: String? = null,
    @SerializedName("FirstName")
    val firstName: String? = null,
    @SerializedName("Twitter")
    val twitter: String? = null,
    @SerializedName("LinkedInUrl")
    val linkedInUrl: String? = null,
    @SerializedName("Birthday")
    val birthday: String? = null,
    @SerializedName("LastName")
    val lastName: String? = null,
    @SerializedName("JobTitle")
    val jobTitle: String? = null,
    @SerializedName("Location")
    val location: String? = null
) : Parcelable {
    /**
     * Arguments are evaluated left to right, so each read takes the next value in written order.
     * createStringArrayList gives back null when writeStringList was given null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkedInId)
        parcel.writeStringList(phoneNumbers)
        parcel.writeString(email)
        parcel.writeString(description)
        parcel.writeString(organization)
        parcel.writeString(firstName)
        parcel.writeString(twitter)
        parcel.writeString(linkedInUrl)
        parcel.writeString(birthday)
        parcel.writeString(lastName)
        parcel.writeString(jobTitle)
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkedInData> = object : Parcelable.Creator<LinkedInData> {
            override fun createFromParcel(parcel: Parcel): LinkedInData {
                return LinkedInData(parcel)
            }

            override fun newArray(size: Int): Array<LinkedInData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
