/*
 * Wraps a single nullable integer that Gson fills from the JSON key status, and makes it
 * Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class ResolveStringDto(@field:SerializedName(value = "status") private val result: Int?) : Parcelable {
    /**
     * Reads the presence byte written by writeToParcel: 0 gives null, otherwise the following int;
     * for example, bytes 1 then 5 restore 5.
     */
    protected constructor(`in`: Parcel) : this((if (`in`.readByte().toInt() == 0) null else `in`.readInt())) {
    }

    /**
     * Writes a 0 byte for null, or a 1 byte followed by the value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(result)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResolveStringDto?> = object : Parcelable.Creator<ResolveStringDto?> {
            override fun createFromParcel(`in`: Parcel): ResolveStringDto? {
                return ResolveStringDto(`in`)
            }

            override fun newArray(size: Int): Array<ResolveStringDto?>? {
                return arrayOfNulls<ResolveStringDto?>(size)
            }
        }
    }
}
