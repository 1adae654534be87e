/*
 * Holds one nullable exchangeMethod string that moves through a Parcel. CREATOR restores it, and
 * writeToParcel stores it as one string.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Parcel
import android.os.Parcelable

class SendSms private constructor(parcel: Parcel) : Parcelable {
    /**
     * This is read at construction. A null string written by writeToParcel is read back as null.
     */
    private val exchangeMethod: String? = parcel.readString()

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.exchangeMethod)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendSms> = object : Parcelable.Creator<SendSms> {
            override fun createFromParcel(parcel: Parcel): SendSms {
                return SendSms(parcel)
            }

            override fun newArray(size: Int): Array<SendSms?> {
                return arrayOfNulls(size)
            }
        }
    }
}
