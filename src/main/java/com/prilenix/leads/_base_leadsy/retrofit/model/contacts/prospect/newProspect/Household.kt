/*
 * Holds a household's housing figures, read from JSON by Gson under the capitalised keys given in
 * @SerializedName, and lets the object pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds an instance through that constructor.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Household(
    @SerializedName("YearsInHome")
    val yearsInHome: Int? = null,
    @SerializedName("HomeValueEstimate")
    val homeValueEstimate: Int? = null,
    @SerializedName("DwellingType")
    val dwellingType: String? = null,
    @SerializedName("LoanToValueEstimate")
    val loanToValueEstimate: Int? = null
) : Parcelable {
    // Each nullable Int is stored as a presence flag (0 = null) followed by its value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    )

    /**
     * A present Int is written as 1 and then its value, and null as a lone 0. For example,
     * yearsInHome = 7 writes 1, 7, while null writes only 0, so the reader knows whether a second
     * int follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (yearsInHome == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(yearsInHome)
        }

        if (homeValueEstimate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(homeValueEstimate)
        }

        // writeString accepts null directly, so dwellingType needs no flag, but it must stay
        // between the second and third Int to match the read order.
        parcel.writeString(dwellingType)

        if (loanToValueEstimate == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(loanToValueEstimate)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Household> = object : Parcelable.Creator<Household> {
            override fun createFromParcel(parcel: Parcel): Household {
                return Household(parcel)
            }

            override fun newArray(size: Int): Array<Household?> {
                return arrayOfNulls(size)
            }
        }
    }
}
