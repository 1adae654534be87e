/*
 * Holds one suggested video item that Gson reads from JSON by the SerializedName keys and that
 * travels between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must agree on byte order: the BaseSuggestedContent block comes first, then this class's four
 * fields. The getters give an empty string in place of missing text. equals and hashCode both go
 * through those getters, so they always agree with each other.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class SuggestionContentVideo : BaseSuggestedContent, Parcelable {
    @SerializedName("contentMarketingVideoID")
    private var contentMarketingVideoIDValue: String? = null

    @SerializedName("contentMarketingVideoURL")
    internal val contentMarketingVideoURL: String?

    @SerializedName("videoURL")
    internal val videoURL: String?

    @SerializedName("imageURL")
    private var imageURLValue: String? = null

    protected constructor(`in`: Parcel) : super(`in`) {
        // A leading byte of 0 marks a null ID and 1 marks a present one, as writeToParcel writes
        // it. The three URLs are plain strings, which Parcel can carry as null.
        contentMarketingVideoIDValue = if (`in`.readByte() == 0.toByte()) null else `in`.readString()
        contentMarketingVideoURL = `in`.readString()
        videoURL = `in`.readString()
        imageURLValue = `in`.readString()
    }

    fun getContentMarketingVideoID(): String {
        return contentMarketingVideoIDValue ?: ""
    }

    fun getContentMarketingVideoURL(): String {
        return if (RawTextUtils.isEmpty(contentMarketingVideoURL)) "" else contentMarketingVideoURL!!
    }

    fun getVideoURL(): String {
        return if (RawTextUtils.isEmpty(videoURL)) "" else videoURL!!
    }

    /**
     * Unlike the other getters, the return type stays nullable. When RawTextUtils.isEmpty reports
     * the value empty, the result is an empty string; otherwise it is the stored value.
     */
    fun getImageURL(): String? {
        return if (RawTextUtils.isEmpty(imageURLValue)) "" else imageURLValue
    }

    fun setImageURL(imageURL: String?) {
        imageURLValue = imageURL
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        if (contentMarketingVideoIDValue == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeString(contentMarketingVideoIDValue)
        }
        dest.writeString(contentMarketingVideoURL)
        dest.writeString(videoURL)
        dest.writeString(imageURLValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Built from the getters, not the raw fields, so a null ID and an empty ID hash the same.
     * Example: if all four getters return empty strings (hash 0), result goes 1, 31, 961, 29791,
     * 923521. Only the four fields declared here are mixed in, and super.hashCode is not called.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + getContentMarketingVideoID().hashCode()
        result = prime * result + getContentMarketingVideoURL().hashCode()
        result = prime * result + getVideoURL().hashCode()
        result = prime * result + getImageURL().hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }

        if (obj == null) {
            return false
        }

        // This requires an exact class match, so a subclass instance never equals a plain
        // SuggestionContentVideo, even when the values are the same.
        if (javaClass != obj.javaClass) {
            return false
        }
        val other = obj as SuggestionContentVideo

        if (getContentMarketingVideoURL() != other.getContentMarketingVideoURL()) {
            return false
        }

        if (getContentMarketingVideoID() != other.getContentMarketingVideoID()) {
            return false
        }

        if (getImageURL() != other.getImageURL()) {
            return false
        }

        if (getVideoURL() != other.getVideoURL()) {
            return false
        }
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionContentVideo> =
            object : Parcelable.Creator<SuggestionContentVideo> {
                override fun createFromParcel(`in`: Parcel): SuggestionContentVideo? {
                    return SuggestionContentVideo(`in`)
                }

                override fun newArray(size: Int): Array<SuggestionContentVideo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
