/*
 * Holds a contact ID, message and method as non-null strings and passes them between Android
 * components as a Parcelable. The three strings are written and read back in one fixed order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import android.os.Parcel
import android.os.Parcelable

data class SalesShareMethodRequest(val contactID: String,
                                   val message: String,
                                   val method: String) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. The !! assertions depend on all three
     * properties being non-null when they were written.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contactID)
        parcel.writeString(message)
        parcel.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalesShareMethodRequest> {
        override fun createFromParcel(parcel: Parcel): SalesShareMethodRequest {
            return SalesShareMethodRequest(parcel)
        }

        override fun newArray(size: Int): Array<SalesShareMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
