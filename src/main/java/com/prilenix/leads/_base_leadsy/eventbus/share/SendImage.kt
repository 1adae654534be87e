/*
 * Holds four nullable strings that can only be built from a Parcel. The private constructor reads
 * them, and writeToParcel writes them back in the same sequence. That makes CREATOR the only way
 * to create an instance.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Parcel
import android.os.Parcelable

class SendImage private constructor(parcel: Parcel) : Parcelable {
    val laguage: String?
    var type: String?
        private set
    private val exchangeMethod: String?
    var description: String?

    init {
        // Values are read in exactly the order writeToParcel writes them: laguage, exchangeMethod,
        // type, description. Swapping any two reads would give each value to the wrong field,
        // because a Parcel is read by position, not by name.
        this.laguage = parcel.readString()
        this.exchangeMethod = parcel.readString()
        this.type = parcel.readString()
        this.description = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(laguage)
        dest.writeString(exchangeMethod)
        dest.writeString(type)
        dest.writeString(description)
    }

    /**
     * Returns 0 because the object holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendImage> = object : Parcelable.Creator<SendImage> {
            override fun createFromParcel(parcel: Parcel): SendImage {
                return SendImage(parcel)
            }

            override fun newArray(size: Int): Array<SendImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
