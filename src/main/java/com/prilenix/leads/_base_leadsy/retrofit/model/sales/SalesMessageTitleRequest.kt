/*
 * Wraps a single message title for a request and lets Android pass it between components as a
 * Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.sales

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SalesMessageTitleRequest(
        @field:SerializedName("Title")
        var title: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only title is written, so createFromParcel must read back exactly one string.
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalesMessageTitleRequest> = object : Parcelable.Creator<SalesMessageTitleRequest> {
            override fun createFromParcel(parcel: Parcel): SalesMessageTitleRequest {
                // readString may return null, and the nullable title accepts it.
                return SalesMessageTitleRequest(parcel.readString())
            }

            override fun newArray(size: Int): Array<SalesMessageTitleRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
