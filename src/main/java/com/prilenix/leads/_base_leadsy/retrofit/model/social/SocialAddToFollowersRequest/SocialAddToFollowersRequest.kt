/*
 * Holds a content post and a landing page URL as a request body, with the Gson field names set by
 * the annotations. It is Parcelable so it can be passed between Android components. The parcel
 * constructor reads the fields in the same order writeToParcel writes them: the landing URL first,
 * then the nested post.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.SocialAddToFollowersRequest

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.social.SocialContentCardAzure

open class SocialAddToFollowersRequest : Parcelable {
    @SerializedName("contentPost")
    private val mContentPost: SocialContentCardAzure?
    @SerializedName("landingPageURL")
    private val mLandingPageURL: String?

    constructor(contentPost: SocialContentCardAzure?, landingPageURL: String?) {
        mContentPost = contentPost
        mLandingPageURL = landingPageURL
    }

    /**
     * On API 33 and above the typed readParcelable overload is used; older versions fall back to
     * the form that takes only a class loader.
     */
    protected constructor(`in`: Parcel) {
        mLandingPageURL = `in`.readString()
        mContentPost = if (Build.VERSION.SDK_INT >= 33) {
            `in`.readParcelable(SocialContentCardAzure::class.java.getClassLoader(), SocialContentCardAzure::class.java)
        } else {
            `in`.readParcelable(SocialContentCardAzure::class.java.getClassLoader())
        }
    }

    /**
     * The order must match the parcel constructor; swapping these writes would make the reader
     * take the post's bytes as the URL string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mLandingPageURL)
        dest.writeParcelable(mContentPost, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialAddToFollowersRequest?> = object : Parcelable.Creator<SocialAddToFollowersRequest?> {
            override fun createFromParcel(`in`: Parcel): SocialAddToFollowersRequest? {
                return SocialAddToFollowersRequest(`in`)
            }

            override fun newArray(size: Int): Array<SocialAddToFollowersRequest?>? {
                return arrayOfNulls<SocialAddToFollowersRequest?>(size)
            }
        }
    }
}
