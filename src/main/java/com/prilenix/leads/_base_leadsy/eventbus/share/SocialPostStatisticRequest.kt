/*
 * Wraps a nullable list of SocialPostStatistic entries and parcels it as a typed list. Each entry
 * is restored through that class's CREATOR.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Parcel
import android.os.Parcelable

class SocialPostStatisticRequest (val socialPostStatisticBody:ArrayList<SocialPostStatistic>?): Parcelable {
    /**
     * createTypedArrayList returns null when the list was written as null. It builds each entry
     * with SocialPostStatistic.CREATOR, so restored entries are base SocialPostStatistic
     * instances.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(SocialPostStatistic.CREATOR)) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list is written as a length of -1, which the reading side turns back into null.
        dest.writeTypedList(socialPostStatisticBody)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPostStatisticRequest> = object : Parcelable.Creator<SocialPostStatisticRequest> {
            override fun createFromParcel(parcel: Parcel): SocialPostStatisticRequest {
                return SocialPostStatisticRequest(parcel)
            }

            override fun newArray(size: Int): Array<SocialPostStatisticRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
