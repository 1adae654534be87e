/*
 * Parcelable holder of one nullable message string. Its only constructor is private and takes a
 * Parcel, so instances are built only by CREATOR.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

class SendMessage private constructor(parcel: Parcel) : Parcelable {
    /**
     * Set from the parcel's next string, the same one writeToParcel writes back out.
     */
    val message: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMessage> = object : Parcelable.Creator<SendMessage> {
            override fun createFromParcel(parcel: Parcel): SendMessage {
                return SendMessage(parcel)
            }

            override fun newArray(size: Int): Array<SendMessage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
