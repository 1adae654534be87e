/*
 * Holds file details attached to a content item, filled from JSON and carried inside the item's
 * parcel. writeToParcel and the Parcel constructor keep one order: two strings, then two nullable
 * Ints each preceded by a presence byte, then three strings. Only extension, size and creation
 * text have getters, each returning "" or -1 when the value is missing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Other code cannot call the no-argument constructor, so instances come from reflective JSON
 * parsing or from CREATOR.
 */
open class ContentSectionItemMetaData private constructor() : Parcelable {

    @SerializedName("originalFilename")
    private var mOriginalFilename: String? = null

    @SerializedName("extension")
    private var mExtension: String? = null

    @SerializedName("size")
    private var mSize: Int? = null

    @SerializedName("totalSecondsDuration")
    private var mTotalSecondsDuration: Int? = null

    @SerializedName("createdOn")
    private var mCreatedOn: String? = null

    @SerializedName("resolution")
    private var mResolution: String? = null

    @SerializedName("createdBy")
    private var mCreatedBy: String? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mOriginalFilename)
        dest.writeString(mExtension)
        // For example, a size of 2048 is written as the byte 1 followed by 2048, while a null size
        // is just the byte 0 with no int after it.
        if (mSize == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mSize?.let { dest.writeInt(it) }
        }

        if (mTotalSecondsDuration == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mTotalSecondsDuration?.let { dest.writeInt(it) }
        }

        dest.writeString(mCreatedOn)
        dest.writeString(mResolution)
        dest.writeString(mCreatedBy)
    }

    /**
     * Reads each field in the order writeToParcel wrote it, including the presence bytes, so the
     * two methods must change together.
     */
    protected constructor(parcel: Parcel) : this() {
        mOriginalFilename = parcel.readString()
        mExtension = parcel.readString()
        mSize = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        mTotalSecondsDuration = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        mCreatedOn = parcel.readString()
        mResolution = parcel.readString()
        mCreatedBy = parcel.readString()
    }

    fun getExtension(): String {
        return if (RawTextUtils.isEmpty(mExtension)) "" else mExtension!!
    }

    /**
     * -1 marks a missing size, keeping it distinct from a real size of 0.
     */
    fun getSize(): Int {
        return mSize ?: -1
    }

    fun getCreatedOn(): String {
        return if (RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentSectionItemMetaData> =
            object : Parcelable.Creator<ContentSectionItemMetaData> {
                override fun createFromParcel(parcel: Parcel): ContentSectionItemMetaData? {
                    return ContentSectionItemMetaData(parcel)
                }

                override fun newArray(size: Int): Array<ContentSectionItemMetaData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
