/*
 * Describes an article suggestion whose article id, article URL and image URL Gson fills, on top
 * of BaseSuggestedContent. The base class writes and reads its part of the parcel first. This
 * class then handles the id as a presence byte plus an optional string, then the article URL and
 * the image URL, and both sides must keep that order. The getters turn missing values into "", and
 * equals and hashCode compare only these three normalized values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class SuggestionContentArticle : BaseSuggestedContent, Parcelable {
    @SerializedName("contentMarketingArticleID")
    private var mContentMarketingArticleID: String? = null

    @SerializedName("contentMarketingArticleURL")
    private val mContentMarketingArticleURL: String?

    @SerializedName("imageURL")
    private var mImageURL: String?

    @SuppressLint("ParcelClassLoader")
    protected constructor(parcel: Parcel) : super(parcel) {
        // The id string is read only when the presence byte is non-zero, which matches the 0 or 1
        // byte that writeToParcel writes.
        mContentMarketingArticleID = if ((parcel.readByte().toInt() == 0)) null else parcel.readString()
        mContentMarketingArticleURL = parcel.readString()
        mImageURL = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The base fields must be written before this class's fields, because the constructor
        // calls super(parcel) before it reads them.
        super.writeToParcel(dest, flags)
        if (mContentMarketingArticleID == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeString(mContentMarketingArticleID)
        }
        dest.writeString(mContentMarketingArticleURL)
        dest.writeString(mImageURL)
    }

    fun getContentMarketingArticleID(): String {
        // A null id comes back as "", so an article with a null id and one with an empty id look
        // the same to equals and hashCode.
        return if (mContentMarketingArticleID == null) "" else mContentMarketingArticleID!!
    }

    val contentMarketingArticleURL: String
        get() {
            if (RawTextUtils.isEmpty(mContentMarketingArticleURL)) {
                return ""
            }
            return mContentMarketingArticleURL!!
        }

    fun getImageURL(): String? {
        // Returns "" when RawTextUtils.isEmpty reports the image URL as empty. The setter below
        // stores its argument unchanged, so the raw field that writeToParcel sends can differ from
        // what this returns.
        if (RawTextUtils.isEmpty(mImageURL)) {
            return ""
        }
        return mImageURL
    }

    fun setImageURL(imageURL: String?) {
        mImageURL = imageURL
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // Example: when all three values are "", each step adds the hash of "", which is 0, so
        // result goes 1, 31, 961, 29791.
        result = prime * result + getContentMarketingArticleID().hashCode()
        result = prime * result + contentMarketingArticleURL.hashCode()
        result =
            prime * result + (if (getImageURL() == null) 0 else getImageURL().hashCode())
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null) {
            return false
        }
        // Only objects of exactly this class can be equal, so other BaseSuggestedContent types and
        // subclasses return false.
        if (javaClass != obj.javaClass) {
            return false
        }
        val other = obj as SuggestionContentArticle
        if (getContentMarketingArticleID() == null) {
            if (other.getContentMarketingArticleID() != null) {
                return false
            }
        } else if (getContentMarketingArticleID() != other.getContentMarketingArticleID()) {
            return false
        }
        if (contentMarketingArticleURL == null) {
            if (other.contentMarketingArticleURL != null) {
                return false
            }
        } else if (contentMarketingArticleURL != other.contentMarketingArticleURL) {
            return false
        }
        if (getImageURL() == null) {
            if (other.getImageURL() != null) {
                return false
            }
        } else if (getImageURL() != other.getImageURL()) {
            return false
        }
        return true
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuggestionContentArticle> =
            object : Parcelable.Creator<SuggestionContentArticle> {
                @SuppressLint("ParcelClassLoader")
                override fun createFromParcel(parcel: Parcel): SuggestionContentArticle {
                    return SuggestionContentArticle(parcel)
                }

                override fun newArray(size: Int): Array<SuggestionContentArticle?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
