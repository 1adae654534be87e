/*
 * Parcelable event carrying a badge target id and an update flag. The class is open and its Parcel
 * constructor is protected, so subclasses can reuse the same read order. CREATOR, however, always
 * rebuilds the base class.
 */
package com.prilenix.leads._base_leadsy.eventbus

import android.os.Parcel
import android.os.Parcelable

/**
 * Built from the badge's target id and whether it is an update, or from a Parcel through CREATOR.
 */
open class SendUpdateBadgeEvent(private val badgeTargetID: Int, private val isUpdateAction: Boolean) : Parcelable {
    /**
     * The int is read before the byte, matching writeToParcel. The boolean travels as one byte:
     * true is written as 1 and false as 0, and on reading any nonzero byte becomes true.
     */
    protected constructor(`in`: Parcel) : this(`in`.readInt(), `in`.readByte().toInt() != 0)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badgeTargetID)
        parcel.writeByte((if (isUpdateAction) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendUpdateBadgeEvent?> =
            object : Parcelable.Creator<SendUpdateBadgeEvent?> {
                override fun createFromParcel(`in`: Parcel): SendUpdateBadgeEvent? {
                    return SendUpdateBadgeEvent(`in`)
                }

                override fun newArray(size: Int): Array<SendUpdateBadgeEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
