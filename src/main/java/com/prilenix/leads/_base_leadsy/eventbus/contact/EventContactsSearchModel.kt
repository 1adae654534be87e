/*
 * Parcelable wrapper for a nullable query string. The string is written as a single value and
 * rebuilt by CREATOR through the private parcel constructor.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

class EventContactsSearchModel(val queryString: String?) : Parcelable {
    /**
     * Reads back the one string that writeToParcel writes, so a null query comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(queryString)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventContactsSearchModel> = object : Parcelable.Creator<EventContactsSearchModel> {
            override fun createFromParcel(parcel: Parcel): EventContactsSearchModel {
                return EventContactsSearchModel(parcel)
            }

            override fun newArray(size: Int): Array<EventContactsSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
