/*
 * Holds one education entry of a prospect, filled by Gson from the JSON keys named in the
 * annotations, and carried between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must stay in step, because the fields are written and read back in one
 * fixed order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.prospect.newProspect

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Education(

    @field:SerializedName("Degree")
    val degree: String? = null,

    @field:SerializedName("Majors")
    val majors: List<String?>? = null,

    @field:SerializedName("EndDate")
    val endDate: String? = null,

    @field:SerializedName("Minors")
    val minors: List<String?>? = null,

    @field:SerializedName("Name")
    val name: String? = null,

    @field:SerializedName("Location")
    val location: String? = null
) : Parcelable {
    override fun describeContents() = 0

    /**
     * The order here must match the constructor argument order used in createFromParcel, so adding
     * a field means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(degree)
        writeStringList(majors)
        writeString(endDate)
        writeStringList(minors)
        writeString(name)
        writeString(location)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Education> {
            override fun createFromParcel(parcel: Parcel) = Education(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<Education>(size)
        }
    }
}
