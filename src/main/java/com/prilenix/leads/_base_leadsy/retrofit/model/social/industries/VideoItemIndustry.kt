/*
 * Industry entry for a video, adding a video ID and two URLs to the fields of BaseItemIndustry.
 * The Parcel constructor calls super(in) before reading its own values, and writeToParcel calls
 * super first. As a result, the base block always comes before the video ID, the content URL and
 * the video URL, in that order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.industries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class VideoItemIndustry : BaseItemIndustry, Parcelable {
    @SerializedName("contentMarketingVideoID")
    private var contentMarketingVideoIDValue: String? = null

    @SerializedName("contentMarketingVideoURL")
    private val contentMarketingVideoURLValue: String?

    @SerializedName("videoURL")
    private val videoURLValue: String?

    protected constructor(`in`: Parcel) : super(`in`) {
        // Byte 0 means no ID follows; byte 1 means the ID string follows.
        contentMarketingVideoIDValue = if (`in`.readByte() == 0.toByte()) null else `in`.readString()
        contentMarketingVideoURLValue = `in`.readString()
        videoURLValue = `in`.readString()
    }

    /**
     * Returns the stored value as is, which can be null. Unlike getVideoURL, it applies no
     * empty-string default.
     */
    fun getContentMarketingVideoURL(): String? {
        return contentMarketingVideoURLValue
    }

    /**
     * Returns an empty string whenever RawTextUtils.isEmpty reports the stored URL empty.
     */
    fun getVideoURL(): String {
        return if (RawTextUtils.isEmpty(videoURLValue)) "" else videoURLValue!!
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        if (contentMarketingVideoIDValue == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeString(contentMarketingVideoIDValue)
        }
        dest.writeString(contentMarketingVideoURLValue)
        dest.writeString(videoURLValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoItemIndustry> =
            object : Parcelable.Creator<VideoItemIndustry> {
                // Rebuilds a VideoItemIndustry, including the base fields, from a Parcel written
                // by writeToParcel above.
                override fun createFromParcel(`in`: Parcel): VideoItemIndustry? {
                    return VideoItemIndustry(`in`)
                }

                override fun newArray(size: Int): Array<VideoItemIndustry?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
