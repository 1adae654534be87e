/*
 * Wraps an optional SalesMessagesModelItem and parcels it behind a presence flag: 0 means null,
 * and 1 means the item's own parcel data follows, rebuilt through its CREATOR.
 */
package com.prilenix.leads._base_leadsy.eventbus.sales

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.prilenix.leads._base_leadsy.retrofit.model.sales.SalesMessagesModelItem

@Keep
data class SalesUpdateMessageEvent (
        val salesMessagesModelItem: SalesMessagesModelItem?
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesUpdateMessageEvent?> = object : Parcelable.Creator<SalesUpdateMessageEvent?> {
            override fun createFromParcel(parcel: Parcel): SalesUpdateMessageEvent? {
                return SalesUpdateMessageEvent(parcel)
            }

            override fun newArray(size: Int): Array<SalesUpdateMessageEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this == 0) null else SalesMessagesModelItem.CREATOR.createFromParcel(parcel) },
    )


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside run, this is the nullable item, and the smart cast in the else branch lets its
        // writeToParcel be called.
        salesMessagesModelItem.run {
            if (this == null) { parcel.writeInt(0) }
            else {
                parcel.writeInt(1)
                this.writeToParcel(parcel, flags)
            }
        }
    }
}
