/*
 * Wraps one non-null SalesMessagesModelItem and parcels it by delegating: writeToParcel hands the
 * parcel to the item's own writeToParcel, and the Parcel constructor rebuilds it through the
 * item's CREATOR.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem

@Keep
data class SalesMessageUpdateEvent (
        val salesMessagesModelItem: SalesMessagesModelItem
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesMessageUpdateEvent?> = object : Parcelable.Creator<SalesMessageUpdateEvent?> {
            override fun createFromParcel(parcel: Parcel): SalesMessageUpdateEvent? {
                return SalesMessageUpdateEvent(parcel)
            }

            override fun newArray(size: Int): Array<SalesMessageUpdateEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No presence flag is read first, because writeToParcel writes the item directly with no
     * leading Int.
     */
    private constructor(parcel: Parcel) : this(
        SalesMessagesModelItem.CREATOR.createFromParcel(parcel),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        salesMessagesModelItem.writeToParcel(parcel, flags)
    }
}
