/*
 * Parcelable data class carrying one contact ID, stored as a single string.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

data class OpenContactEvent(
    val contactID: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactID)
    }

    /**
     * The companion named CREATOR serves as the static Creator that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<OpenContactEvent> {
        override fun createFromParcel(parcel: Parcel): OpenContactEvent {
            // readString()!! throws on a null string, and writeToParcel never writes one because
            // contactID is non-null.
            return OpenContactEvent(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OpenContactEvent?> {
            return arrayOfNulls(size)
        }
    }
}
