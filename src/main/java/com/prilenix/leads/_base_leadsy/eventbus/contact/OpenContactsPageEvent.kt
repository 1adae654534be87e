/*
 * Parcelable data class carrying a single contact ID, written to and read from the parcel as one
 * string.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

data class OpenContactsPageEvent(
    val contactID: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactID)
    }

    /**
     * Because the companion is named CREATOR, it becomes the static Creator Android uses.
     */
    companion object CREATOR : Parcelable.Creator<OpenContactsPageEvent> {
        override fun createFromParcel(parcel: Parcel): OpenContactsPageEvent {
            // !! fails only for a null string, which writeToParcel cannot produce from the
            // non-null contactID.
            return OpenContactsPageEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenContactsPageEvent?> {
            return arrayOfNulls(size)
        }
    }
}
