/*
 * Event payload carrying one flag, isNeedRunAnalysis, that is packed into a Parcel as a single
 * byte and rebuilt by CREATOR through the private parcel constructor.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

class ContactChanged(var isNeedRunAnalysis: Boolean) : Parcelable {
    /**
     * Reads back the byte from writeToParcel, so any nonzero value becomes true.
     */
    private constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte()) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(if (isNeedRunAnalysis) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ContactChanged> = object : Creator<ContactChanged> {
            override fun createFromParcel(parcel: Parcel): ContactChanged {
                return ContactChanged(parcel)
            }

            override fun newArray(size: Int): Array<ContactChanged?> {
                return arrayOfNulls(size)
            }
        }
    }
}
