/*
 * Carries a page number and an optional second ID through a Parcel, encoding the nullable howID
 * behind a leading 0 or 1 flag.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SalesNextPageEvent(
    val pageID: Int,
    val howID: Int? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesNextPageEvent> = object : Parcelable.Creator<SalesNextPageEvent> {
            override fun createFromParcel(parcel: Parcel): SalesNextPageEvent? {
                return SalesNextPageEvent(parcel)
            }

            override fun newArray(size: Int): Array<SalesNextPageEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().run { if (this == 0) null else parcel.readInt() },
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(pageID)
            // The flag must be written before the value, matching the order in which the Parcel
            // constructor reads.
            if (howID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(howID)
            }
        }
    }
}
