/*
 * Carries one page number and parcels it as a single Int: writeToParcel writes pageID, and the
 * private Parcel constructor that CREATOR calls reads it back.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SalesUpdateSuccessPageEvent (
        val pageID: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesUpdateSuccessPageEvent?> = object : Parcelable.Creator<SalesUpdateSuccessPageEvent?> {
            override fun createFromParcel(parcel: Parcel): SalesUpdateSuccessPageEvent? {
                return SalesUpdateSuccessPageEvent(parcel)
            }

            override fun newArray(size: Int): Array<SalesUpdateSuccessPageEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads in the same order that writeToParcel writes, so adding a field means adding it to both
     * at the same position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
    }
}
