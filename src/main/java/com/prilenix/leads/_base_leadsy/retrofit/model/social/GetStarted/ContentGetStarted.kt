/*
 * Holds a nullable completion flag that is read from a parcel when the object is built and written
 * back as a single byte, so a null survives the round trip.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.GetStarted

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ContentGetStarted protected constructor(`in`: Parcel) : Parcelable {
    // 0 = null, 1 = true, 2 = false
    @SerializedName("isCompleted")
    val completed: Boolean? =
        `in`.readByte().let { if (it.toInt() == 0) null else it.toInt() == 1}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, completed = false writes 2, and the reader maps that back to false because
        // 2 is neither 0 nor 1. Any byte other than 0 or 1 also reads as false.
        dest.writeByte(if (completed == null) 0 else{if (completed) 1 else 2 })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContentGetStarted> {
            override fun createFromParcel(`in`: Parcel): ContentGetStarted {
                return ContentGetStarted(`in`)
            }

            override fun newArray(size: Int): Array<ContentGetStarted?> {
                return arrayOfNulls(size)
            }
        }
    }
}
