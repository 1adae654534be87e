/*
 * Describes an image suggestion built on top of BaseSuggestedContent from the JSON keys
 * contentMarketingImageID, contentMarketingImageURL, videoURL and imageURL. The parcel holds the
 * base part first, then the id as a presence byte plus an optional string, then the image content
 * URL, the video URL and the image URL. The constructor reads them in that order after
 * super(parcel). The getters return "" for missing values, contentMarketingImageURLRaw gives the
 * stored URL unchanged, and equals and hashCode use the four getter values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class SuggestionContentImage : BaseSuggestedContent, Parcelable {
    @SerializedName("contentMarketingImageID")
    private var mContentMarketingImageID: String? = null

    @SerializedName("contentMarketingImageURL")
    private val mContentMarketingImageURL: String?

    @SerializedName("videoURL")
    private val mVideoURL: String?

    @SerializedName("imageURL")
    private var mImageURL: String?

    @SuppressLint("ParcelClassLoader")
    protected constructor(parcel: Parcel) : super(parcel) {
        // When the presence byte is 0, no string was written for the id, so the next read goes
        // straight to the content URL.
        mContentMarketingImageID = if ((parcel.readByte().toInt() == 0)) null else parcel.readString()
        mContentMarketingImageURL = parcel.readString()
        mVideoURL = parcel.readString()
        mImageURL = parcel.readString()
    }

    /**
     * Returns the field as Gson or the parcel set it, without the "" substitution that
     * contentMarketingImageURL applies.
     */
    internal val contentMarketingImageURLRaw: String?
        get() = mContentMarketingImageURL

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base part must come first, because the parcel constructor calls super(parcel) before
        // it reads this class's fields.
        super.writeToParcel(dest, flags)
        if (mContentMarketingImageID == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeString(mContentMarketingImageID)
        }
        dest.writeString(mContentMarketingImageURL)
        dest.writeString(mVideoURL)
        dest.writeString(mImageURL)
    }

    fun getContentMarketingImageID(): String {
        // A null id is returned as "", so objects whose ids are null and "" compare and hash
        // alike.
        return if (mContentMarketingImageID == null) "" else mContentMarketingImageID!!
    }

    val contentMarketingImageURL: String
        get() {
            if (RawTextUtils.isEmpty(mContentMarketingImageURL)) {
                return ""
            }
            return mContentMarketingImageURL!!
        }

    val videoURL: String
        get() {
            if (RawTextUtils.isEmpty(mVideoURL)) {
                return ""
            }
            return mVideoURL!!
        }

    /**
     * The setter stores its argument directly, while the getter returns "" when
     * RawTextUtils.isEmpty reports the stored value as empty. Reads can therefore differ from the
     * raw field that writeToParcel sends.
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
        // Example: when the id, both URLs and the image URL are all "", each term adds 0 and
        // result steps 1, 31, 961, 29791, 923521. Equal objects get equal hashes because equals
        // checks the same four getters.
        result = prime * result + getContentMarketingImageID().hashCode()
        result = prime * result + contentMarketingImageURL.hashCode()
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
        if (javaClass != obj.javaClass) {
            return false
        }
        val other = obj as SuggestionContentImage
        // Fields are compared in the order content URL, id, image URL, video URL. The order only
        // changes which mismatch returns false first, not the outcome.
        if (contentMarketingImageURL == null) {
            if (other.contentMarketingImageURL != null) {
                return false
            }
        } else if (contentMarketingImageURL != other.contentMarketingImageURL) {
            return false
        }
        if (getContentMarketingImageID() == null) {
            if (other.getContentMarketingImageID() != null) {
                return false
            }
        } else if (getContentMarketingImageID() != other.getContentMarketingImageID()) {
            return false
        }
        if (imageURL == null) {
            if (other.imageURL != null) {
                return false
            }
        } else if (imageURL != other.imageURL) {
            return false
        }
        if (videoURL == null) {
            if (other.videoURL != null) {
                return false
            }
        } else if (videoURL != other.videoURL) {
            return false
        }
        return true
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionContentImage> =
            object : Parcelable.Creator<SuggestionContentImage> {
                @SuppressLint("ParcelClassLoader")
                override fun createFromParcel(parcel: Parcel): SuggestionContentImage {
                    return SuggestionContentImage(parcel)
                }

                override fun newArray(size: Int): Array<SuggestionContentImage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
