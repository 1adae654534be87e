/*
 * Holds one education entry (degree, majors, minors, end date, name and location), which Gson maps
 * from the annotated JSON keys and which moves between Android components as a Parcelable. Every
 * field is a string or a string list, so no presence flags are written: writeString and
 * writeStringList record null themselves.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Education(
    @SerializedName("Degree")
    val degree: String? = null,

    @SerializedName("Majors")
    val majors: List<String?>? = null,

    @SerializedName("EndDate")
    val endDate: String? = null,

    @SerializedName("Minors")
    val minors: List<String?>? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("Location")
    val location: String? = null
) : Parcelable {
    /**
     * Reads the six fields in the order writeToParcel writes them. If either side is reordered,
     * every later read lands on the wrong value, for example a majors list where endDate is
     * expected.
     */
    constructor(parcel: Parcel) : this(
        degree = parcel.readString(),
        majors = parcel.createStringArrayList(),
        endDate = parcel.readString(),
        minors = parcel.createStringArrayList(),
        name = parcel.readString(),
        location = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(degree)
            writeStringList(majors)
            writeString(endDate)
            writeStringList(minors)
            writeString(name)
            writeString(location)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Education> {
        override fun createFromParcel(parcel: Parcel): Education {
            return Education(parcel)
        }

        override fun newArray(size: Int): Array<Education?> {
            return arrayOfNulls(size)
        }
    }
}
