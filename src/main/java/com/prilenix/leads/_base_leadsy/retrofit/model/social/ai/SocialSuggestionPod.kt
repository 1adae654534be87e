/*
 * Holds one pod item that Gson fills from the JSON keys id, targetType and targetId, and that
 * Android can pass through a Parcel. The parcel constructor reads the fields in the same order
 * writeToParcel writes them: the id, then a presence byte, then the target type only if that byte
 * is 1, then the target id. Android uses CREATOR to rebuild the object from a Parcel.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

/**
 * Объект пода.
 */
class SocialSuggestionPod : Parcelable {

    /**
     * Идентификатор пода.
     */
    @SerializedName("id")
    val id: String?

    /**
     * Тип источника.
     */
    @SerializedName("targetType")
    private var mTargetType: Int? = null

    /**
     * Идентификатор источника.
     */
    @SerializedName("targetId")
    private val mTargetId: String?

    protected constructor(parcel: Parcel) {
        id = parcel.readString()
        // A zero byte marks a null target type and no int follows it, so reading an int here would
        // shift every later field.
        if (parcel.readByte().toInt() == 0) {
            mTargetType = null
        } else {
            mTargetType = parcel.readInt()
        }
        mTargetId = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // Example: a target type of 3 is written as byte 1 followed by int 3, and a null target
        // type writes only byte 0.
        if (mTargetType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mTargetType!!)
        }
        dest.writeString(mTargetId)
    }

    fun getTargetId(): String {
        // Returns "" whenever RawTextUtils.isEmpty reports the stored target id as empty, so
        // callers always get a non-null String.
        if (RawTextUtils.isEmpty(mTargetId)) {
            return ""
        }
        return mTargetId!!
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SocialSuggestionPod> = object : Parcelable.Creator<SocialSuggestionPod> {

            override fun createFromParcel(parcel: Parcel): SocialSuggestionPod {
                return SocialSuggestionPod(parcel)
            }

            override fun newArray(size: Int): Array<SocialSuggestionPod?> {
                return arrayOfNulls(size)
            }
        }
    }
}
