/*
 * Holds a birth date as three optional integer parts that Gson reads from the JSON keys Year,
 * Month and Day, and lets Android pass it through a Parcel. writeToParcel and the Parcel
 * constructor must agree on field order, and CREATOR is what the platform calls to rebuild an
 * instance from that stream.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Birthday(

    @field:SerializedName("Year")
    val year: Int? = null,

    @field:SerializedName("Month")
    val month: Int? = null,

    @field:SerializedName("Day")
    val day: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag: 0 = null, 1 = value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * Fields go out as year, month, day, the same order the Parcel constructor reads them; for
     * example year 1990 with month and day null writes 1, 1990, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
        if (day == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(day)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Birthday> {
        override fun createFromParcel(parcel: Parcel): Birthday {
            return Birthday(parcel)
        }

        override fun newArray(size: Int): Array<Birthday?> {
            return arrayOfNulls(size)
        }
    }
}
