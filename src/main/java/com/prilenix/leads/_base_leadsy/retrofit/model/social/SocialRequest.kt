/*
 * Carries six request values, serialised by Gson under the annotated key names, and passes them
 * between components as a Parcelable. All fields are fixed at construction, and the landing page
 * ID is kept as a string. The Parcel constructor and writeToParcel handle the six strings in the
 * same order, so the two must change together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialRequest : Parcelable {
    @SerializedName("socialMediaMessageSubdomain")
    private val mSocialMediaMessageSubdomain: String?

    @SerializedName("redirectURL")
    private val mRedirectURL: String?

    @SerializedName("imageURL")
    private val mImageURL: String?

    @SerializedName("language")
    private val mLanguage: String?

    @SerializedName("description")
    private val mDescription: String?

    @SerializedName("landingPageID")
    private val mLandingPageID: String?

    constructor(
        socialMediaMessageSubdomain: String?,
        redirectURL: String?,
        imageURL: String?,
        language: String?,
        description: String?,
        landingPageID: String?
    ) {
        mSocialMediaMessageSubdomain = socialMediaMessageSubdomain
        mRedirectURL = redirectURL
        mImageURL = imageURL
        mLanguage = language
        mDescription = description
        mLandingPageID = landingPageID
    }

    /**
     * Used only by CREATOR. Each readString returns the value written at the same position by
     * writeToParcel, including null.
     */
    protected constructor(`in`: Parcel) {
        mSocialMediaMessageSubdomain = `in`.readString()
        mRedirectURL = `in`.readString()
        mImageURL = `in`.readString()
        mLanguage = `in`.readString()
        mDescription = `in`.readString()
        mLandingPageID = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mSocialMediaMessageSubdomain)
        dest.writeString(mRedirectURL)
        dest.writeString(mImageURL)
        dest.writeString(mLanguage)
        dest.writeString(mDescription)
        dest.writeString(mLandingPageID)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialRequest> =
            object : Parcelable.Creator<SocialRequest> {
                override fun createFromParcel(`in`: Parcel): SocialRequest {
                    return SocialRequest(`in`)
                }

                override fun newArray(size: Int): Array<SocialRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
