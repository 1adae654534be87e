/*
 * Wraps an allowed pod count and a pod list, which Gson reads from the JSON keys allowedPodCount
 * and pods. Parceling writes the count first, as a presence byte plus an optional int. It then
 * writes the list as typed SocialSuggestionPod entries. The parcel constructor must read them back
 * in that same order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialSuggestionPodArray : Parcelable {

    @SerializedName("allowedPodCount")
    private var mAllowedPodCount: Int? = null

    @SerializedName("pods")
    private val mPods: ArrayList<SocialSuggestionPod>?

    protected constructor(parcel: Parcel) {
        if (parcel.readByte().toInt() == 0) {
            mAllowedPodCount = null
        } else {
            mAllowedPodCount = parcel.readInt()
        }
        // Each element is rebuilt through SocialSuggestionPod.CREATOR, and a null list written by
        // writeTypedList is read back as null.
        mPods = parcel.createTypedArrayList(SocialSuggestionPod.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mAllowedPodCount == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mAllowedPodCount!!)
        }
        dest.writeTypedList(mPods)
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getPods(): ArrayList<SocialSuggestionPod> {
        // When the list is missing, every call returns a new empty list, so items added to that
        // result are not stored in this object.
        return mPods ?: ArrayList<SocialSuggestionPod>()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialSuggestionPodArray> =
            object : Parcelable.Creator<SocialSuggestionPodArray> {
                override fun createFromParcel(parcel: Parcel): SocialSuggestionPodArray {
                    return SocialSuggestionPodArray(parcel)
                }

                override fun newArray(size: Int): Array<SocialSuggestionPodArray?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
