/*
 * Parcelable data class pairing a Date with an Int tag.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SortCalendarEvent(
    val date: Date,
    val tag: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Date is stored through Java serialization, and the order is date then tag, matching
        // createFromParcel.
        parcel.writeSerializable(date)
        parcel.writeInt(tag)
    }

    companion object CREATOR : Parcelable.Creator<SortCalendarEvent> {
        override fun createFromParcel(parcel: Parcel): SortCalendarEvent {
            // The cast assumes the serialized value is a Date, and any other type throws
            // ClassCastException.
            return SortCalendarEvent(parcel.readSerializable() as Date, parcel.readInt())
        }

        override fun newArray(size: Int): Array<SortCalendarEvent?> {
            return arrayOfNulls(size)
        }
    }
}
