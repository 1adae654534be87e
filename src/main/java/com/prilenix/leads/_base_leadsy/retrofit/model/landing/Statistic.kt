/*
 * Carries the click and view counts for a landing card, with the JSON "views" value stored in
 * mVisits. Both counts stay nullable inside, the clicks and visits properties report null as 0,
 * and the no-argument constructor sets both to 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.landing

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class Statistic : Parcelable {
    constructor(mClicks: Int?, mVisits: Int?) {
        this.mClicks = mClicks
        this.mVisits = mVisits
    }

    constructor() : this(0, 0)

    @SerializedName("clicks") private val mClicks: Int?

    @SerializedName("views") private val mVisits: Int?
    val clicks: Int
        get() = if (mClicks == null) 0 else mClicks
    val visits: Int
        get() = if (mVisits == null) 0 else mVisits

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each count is written as a presence flag and then its value: 5 clicks and null visits write
     * 1, 5, 0, and CREATOR reads that back as 5 and null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mClicks == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mClicks)
        }
        if (mVisits == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mVisits)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Statistic> = object : Parcelable.Creator<Statistic> {
            override fun createFromParcel(`in`: Parcel): Statistic {
                // In each argument the flag is read before its value, which relies on
                // left-to-right evaluation.
                return Statistic(
                    if (`in`.readInt() == 0) null else `in`.readInt(),
                    if (`in`.readInt() == 0) null else `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<Statistic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
