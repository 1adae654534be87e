/*
 * Parcelable event holding a nullable search string and an integer search id. The fields are
 * written and read in the same order, string then int, so the private Parcel constructor and
 * writeToParcel must be changed together.
 */
package com.prilenix.leads._base_leadsy.eventbus

import android.os.Parcel
import android.os.Parcelable

class PixabaySearchEvent(
    val searchString: String?,
    val searchID: Int
):
    Parcelable {
    private constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readInt()
    )
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(searchString)
        dest.writeInt(searchID)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PixabaySearchEvent?> =
            object : Parcelable.Creator<PixabaySearchEvent?> {
                override fun createFromParcel(`in`: Parcel): PixabaySearchEvent? {
                    return PixabaySearchEvent(`in`)
                }

                override fun newArray(size: Int): Array<PixabaySearchEvent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
