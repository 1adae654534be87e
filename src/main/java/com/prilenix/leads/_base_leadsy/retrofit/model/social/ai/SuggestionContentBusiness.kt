/*
 * Describes a business suggestion built on top of BaseSuggestedContent from the JSON keys
 * contentMarketingTeamContentID, contentMarketingTeamContentURL, videoURL and imageURL. Parceling
 * writes the base part first, then the id as a presence byte plus an optional string, then the
 * content URL, the video URL and the image URL. The parcel constructor reads them back in that
 * same order after super(parcel). The public getters replace missing values with "", while
 * contentMarketingBusinessURLRaw exposes the stored URL as is. equals and hashCode use only the
 * four normalized getter values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class SuggestionContentBusiness : BaseSuggestedContent, Parcelable {
    @SerializedName("contentMarketingTeamContentID")
    private var mContentMarketingBusinessID: String? = null

    @SerializedName("contentMarketingTeamContentURL")
    private val mContentMarketingBusinessURL: String?

    @SerializedName("videoURL")
    private val mVideoURL: String?

    @SerializedName("imageURL")
    private var mImageURL: String?

    @SuppressLint("ParcelClassLoader")
    protected constructor(parcel: Parcel) : super(parcel) {
        // A zero byte means the id was null and no string follows it, so any change to this
        // sequence must be mirrored in writeToParcel.
        mContentMarketingBusinessID = if ((parcel.readByte().toInt() == 0)) null else parcel.readString()
        mContentMarketingBusinessURL = parcel.readString()
        mVideoURL = parcel.readString()
        mImageURL = parcel.readString()
    }

    /**
     * Unlike contentMarketingBusinessURL, this returns the field exactly as Gson or the parcel set
     * it, without turning an empty value into "".
     */
    internal val contentMarketingBusinessURLRaw: String?
        get() = mContentMarketingBusinessURL

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Calling super first keeps the base fields ahead of this class's fields, which is where
        // the constructor expects to find them.
        super.writeToParcel(dest, flags)
        if (mContentMarketingBusinessID == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeString(mContentMarketingBusinessID)
        }
        dest.writeString(mContentMarketingBusinessURL)
        dest.writeString(mVideoURL)
        dest.writeString(mImageURL)
    }

    fun getContentMarketingBusinessID(): String {
        // Converts a null id to "", so equals treats a null id and an empty id as the same.
        return if (mContentMarketingBusinessID == null) "" else mContentMarketingBusinessID!!
    }

    val contentMarketingBusinessURL: String
        get() {
            if (RawTextUtils.isEmpty(mContentMarketingBusinessURL)) {
                return ""
            }
            return mContentMarketingBusinessURL!!
        }

    val videoURL: String
        get() {
            if (RawTextUtils.isEmpty(mVideoURL)) {
                return ""
            }
            return mVideoURL!!
        }

    /**
     * The getter returns "" when RawTextUtils.isEmpty reports the stored image URL as empty. The
     * setter writes the field directly, and writeToParcel sends that raw value.
     */
    var imageURL: String?
        get() {
            if (RawTextUtils.isEmpty(mImageURL)) {
                return ""
            }
            return mImageURL
        }
        set(imageURL) {
            mImageURL = imageURL
        }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // Example: when all four values are "", each step adds 0, so result goes 1, 31, 961,
        // 29791, 923521.
        result = prime * result + getContentMarketingBusinessID().hashCode()
        result = prime * result + contentMarketingBusinessURL.hashCode()
        result = prime * result + videoURL.hashCode()
        result =
            prime * result + (if ((imageURL == null)) 0 else imageURL.hashCode())
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        // Only instances of exactly SuggestionContentBusiness can match. The checks then compare
        // the id, content URL, video URL and image URL in that order and return false at the first
        // difference.
        if (javaClass != obj.javaClass) {
            return false
        }
        val other = obj as SuggestionContentBusiness
        if (getContentMarketingBusinessID() == null) {
            if (other.getContentMarketingBusinessID() != null) {
                return false
            }
        } else if (getContentMarketingBusinessID() != other.getContentMarketingBusinessID()) {
            return false
        }
        if (contentMarketingBusinessURL == null) {
            if (other.contentMarketingBusinessURL != null) {
                return false
            }
        } else if (contentMarketingBusinessURL != other.contentMarketingBusinessURL) {
            return false
        }
        if (videoURL == null) {
            if (other.videoURL != null) {
                return false
            }
        } else if (videoURL != other.videoURL) {
            return false
        }
        if (imageURL == null) {
            if (other.imageURL != null) {
                return false
            }
        } else if (imageURL != other.imageURL) {
            return false
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionContentBusiness> =
            object : Parcelable.Creator<SuggestionContentBusiness> {
                @SuppressLint("ParcelClassLoader")
                override fun createFromParcel(parcel: Parcel): SuggestionContentBusiness {
                    return SuggestionContentBusiness(parcel)
                }

                override fun newArray(size: Int): Array<SuggestionContentBusiness?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
