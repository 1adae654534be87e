/*
 * Carries the subscribedContactsCount value from a JSON response in result. It moves the count
 * through a Parcel as a presence byte, followed by the int only when the count is present.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SuggestedContactsCountDto : Parcelable {
    @SerializedName("subscribedContactsCount")
    var result: Int? = null

    protected constructor(parcel: Parcel) {
        // Example: a count of 12 is written as byte 1 followed by int 12 and is read back as 12,
        // while a null count writes only byte 0 and is read back as null.
        if (parcel.readByte().toInt() == 0) {
            result = null
        } else {
            result = parcel.readInt()
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(result!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestedContactsCountDto> =
            object : Parcelable.Creator<SuggestedContactsCountDto> {
                override fun createFromParcel(parcel: Parcel): SuggestedContactsCountDto {
                    return SuggestedContactsCountDto(parcel)
                }

                override fun newArray(size: Int): Array<SuggestedContactsCountDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
