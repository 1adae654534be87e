/*
 * Parcelable data class holding one contact ID, written and read as a single string.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

data class DeleteContactsEvent(
    val contactID: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactID)
    }

    /**
     * Naming the companion CREATOR makes it the static Creator that Android's Parcel looks up.
     */
    companion object CREATOR : Parcelable.Creator<DeleteContactsEvent> {
        override fun createFromParcel(parcel: Parcel): DeleteContactsEvent {
            // !! throws on a null string, but writeToParcel always writes the non-null contactID.
            return DeleteContactsEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeleteContactsEvent?> {
            return arrayOfNulls(size)
        }
    }
}
