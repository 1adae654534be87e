/*
 * Holds an optional count and an optional SharedContentLink, filled by Gson from the JSON keys
 * named in the annotations, and writes them to an Android Parcel and reads them back so the object
 * can pass between components.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.contacts_2023

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Statistics(

    @field:SerializedName("EnhancedPropertyCount")
    val enhancedPropertyCount: Int? = null,

    @field:SerializedName("SharedContentLink")
    val sharedContentLink: SharedContentLink? = null
) : Parcelable {

    /**
     * Each nullable field is preceded by an int flag, 0 for null and 1 for present, and
     * createFromParcel reads that flag first, so the write and read order must stay matched.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enhancedPropertyCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enhancedPropertyCount)
        }
        if (sharedContentLink == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested link writes inline into this same parcel, so the reader builds it through
            // SharedContentLink.CREATOR directly.
            sharedContentLink.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Statistics> {
        override fun createFromParcel(parcel: Parcel): Statistics {
            return Statistics(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else SharedContentLink.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Statistics?> {
            return arrayOfNulls(size)
        }
    }

}
