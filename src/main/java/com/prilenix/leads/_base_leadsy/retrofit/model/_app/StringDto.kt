/*
 * Wraps a single "result" string that Gson reads from JSON and that travels through a Parcel as
 * one string. The public getter turns an empty value into "" so callers get a non-null String.
 */
package com.prilenix.leads._base_leadsy.retrofit.model._app

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class StringDto protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("result") private val mResult: String?

    val result: String
        get() = if (RawTextUtils.isEmpty(mResult)) "" else mResult!!

    init {
        mResult = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly the one string the constructor reads, so parcel order stays in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mResult)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StringDto> = object : Parcelable.Creator<StringDto> {
            override fun createFromParcel(`in`: Parcel): StringDto {
                return StringDto(`in`)
            }

            override fun newArray(size: Int): Array<StringDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
