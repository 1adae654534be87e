/*
 * Parcelable pair of nullable image strings, an avatar and a background. Its constructor is
 * private and reads from a parcel, so instances come only from CREATOR.
 */
package com.prilenix.leads._base_leadsy.eventbus.contact

import android.os.Parcel
import android.os.Parcelable

class SendHeaderImages private constructor(parcel: Parcel) : Parcelable {
    /**
     * Property initializers run in declaration order, so cardAvatar reads the first string and
     * cardBackground the second, matching writeToParcel.
     */
    val cardAvatar: String? = parcel.readString()
    private val cardBackground: String? = parcel.readString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardAvatar)
        dest.writeString(cardBackground)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendHeaderImages> = object : Parcelable.Creator<SendHeaderImages> {
            override fun createFromParcel(parcel: Parcel): SendHeaderImages {
                return SendHeaderImages(parcel)
            }

            override fun newArray(size: Int): Array<SendHeaderImages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
