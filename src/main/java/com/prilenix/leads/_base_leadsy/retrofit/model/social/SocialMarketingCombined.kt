/*
 * Holds one social marketing post as Gson parses it from the JSON keys named in the annotations,
 * and passes it between Android components as a Parcelable. Every backing field is nullable. The
 * public getters turn a missing count or ID into -1, and text that RawTextUtils.isEmpty reports as
 * empty into an empty string. writeToParcel and CREATOR.createFromParcel share one fixed field
 * order, so they must change together. equals and hashCode both read through those defaulting
 * getters, and both leave out videoURL and industryID.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

/**
 * Social Model: Represents Social Marketing Media Source
 *
 * Represents a Social Marketing Media detail
 */
open class SocialMarketingCombined(
    @SerializedName("socialMarketingPostID")
    private var mSocialMarketingPostID: Int? = null,

    @SerializedName("socialMarketingPostSubdomain")
    private var mSocialMarketingPostSubdomain: String? = null,

    @SerializedName("socialMarketingPostURL")
    private var mSocialMarketingPostURL: String? = null,

    @SerializedName("type")
    private var mType: String? = null,

    @SerializedName("redirectURL")
    private var mRedirectURL: String? = null,

    @SerializedName("imageURL")
    private var mImageURL: String? = null,

    @SerializedName("videoURL")
    private var mVideoURL: String? = null,

    @SerializedName("language")
    private var mLanguageCode: String? = null,

    @SerializedName("title")
    private var mTitle: String? = null,

    @SerializedName("description")
    private var mDescription: String? = null,

    @SerializedName("industryID")
    private var mIndustryID: Int? = null,

    @SerializedName("shares")
    private var mShares: Int? = null,

    @SerializedName("clicks")
    private var mClicks: Int? = null,

    @SerializedName("leads")
    private var mLeads: Int? = null,

    @SerializedName("landingPageID")
    private var mLandingPageID: Int? = null,

    @SerializedName("createdOn")
    private var mCreatedOn: String? = null,

    @SerializedName("updatedOn")
    private var mUpdatedOn: String? = null,

    @SerializedName("postedOn")
    private var mPostedOn: String? = null

) : Parcelable {

    /**
     * Returns -1 when no post ID was received, so -1 means "no ID" to callers and in equals and
     * hashCode.
     */
    val socialMediaMessageID: Int
        get() = if (mSocialMarketingPostID == null) -1 else mSocialMarketingPostID!!

    /**
     * Read-only: the subdomain can be set only through the constructor, Gson or a parcel.
     */
    val socialMediaMessageSubdomain: String
        get() = if (RawTextUtils.isEmpty(mSocialMarketingPostSubdomain)) "" else mSocialMarketingPostSubdomain!!

    val socialMediaMessageURL: String
        get() = if (RawTextUtils.isEmpty(mSocialMarketingPostURL)) "" else mSocialMarketingPostURL!!

    /**
     * The setter stores the value unchanged, even null or empty. Only the getter substitutes the
     * empty string, so a value set here can read back as "" rather than as what was stored.
     */
    var type: String?
        get() = if (RawTextUtils.isEmpty(mType)) "" else mType
        set(value) {
            mType = value
        }

    var redirectURL: String?
        get() = if (RawTextUtils.isEmpty(mRedirectURL)) "" else mRedirectURL
        set(value) {
            mRedirectURL = value
        }

    var imageURL: String?
        get() = if (RawTextUtils.isEmpty(mImageURL)) "" else mImageURL
        set(value) {
            mImageURL = value
        }

    var videoURL: String?
        get() = if (RawTextUtils.isEmpty(mVideoURL)) "" else mVideoURL
        set(value) {
            mVideoURL = value
        }

    /**
     * Filled from the JSON key "language". Like the post ID, subdomain and URL, it has no setter.
     */
    val languageCode: String
        get() = if (RawTextUtils.isEmpty(mLanguageCode)) "" else mLanguageCode!!

    var title: String?
        get() = if (RawTextUtils.isEmpty(mTitle)) "" else mTitle
        set(value) {
            mTitle = value
        }

    var description: String?
        get() = if (RawTextUtils.isEmpty(mDescription)) "" else mDescription
        set(value) {
            mDescription = value
        }

    /**
     * Counts read as -1 when absent, which keeps "not reported" apart from a real 0. The setter
     * accepts null and stores it as given.
     */
    var shares: Int?
        get() = if (mShares == null) -1 else mShares
        set(value) {
            mShares = value
        }

    var clicks: Int?
        get() = if (mClicks == null) -1 else mClicks
        set(value) {
            mClicks = value
        }

    var leads: Int?
        get() = if (mLeads == null) -1 else mLeads
        set(value) {
            mLeads = value
        }

    /**
     * Uses the same -1 default as the counts, so callers check for -1 rather than null.
     */
    var landingPageID: Int?
        get() = if (mLandingPageID == null) -1 else mLandingPageID
        set(value) {
            mLandingPageID = value
        }

    /**
     * Timestamps stay as the raw strings received. Nothing here parses or validates their format.
     */
    var createdOn: String?
        get() = if (RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn
        set(value) {
            mCreatedOn = value
        }

    var updatedOn: String?
        get() = if (RawTextUtils.isEmpty(mUpdatedOn)) "" else mUpdatedOn
        set(value) {
            mUpdatedOn = value
        }

    var postedOn: String?
        get() = if (RawTextUtils.isEmpty(mPostedOn)) "" else mPostedOn
        set(value) {
            mPostedOn = value
        }


    // Nullable ints are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order is the parcel layout: post ID, nine strings, five flagged ints
        // (industry, shares, clicks, leads, landing page), then three date strings.
        // createFromParcel reads in exactly this order, so adding or moving a field means editing
        // both methods. Each value is copied to a local first so the null check can smart-cast it,
        // which a mutable property cannot. For example, mShares = 5 writes 1 then 5, while null
        // writes a single 0.
        val socialMarketingPostID = mSocialMarketingPostID
        if (socialMarketingPostID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(socialMarketingPostID)
        }
        parcel.writeString(mSocialMarketingPostSubdomain)
        parcel.writeString(mSocialMarketingPostURL)
        parcel.writeString(mType)
        parcel.writeString(mRedirectURL)
        parcel.writeString(mImageURL)
        parcel.writeString(mVideoURL)
        parcel.writeString(mLanguageCode)
        parcel.writeString(mTitle)
        parcel.writeString(mDescription)
        val industryID = mIndustryID
        if (industryID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(industryID)
        }
        val shares = mShares
        if (shares == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(shares)
        }
        val clicks = mClicks
        if (clicks == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clicks)
        }
        val leads = mLeads
        if (leads == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leads)
        }
        val landingPageID = mLandingPageID
        if (landingPageID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(landingPageID)
        }
        parcel.writeString(mCreatedOn)
        parcel.writeString(mUpdatedOn)
        parcel.writeString(mPostedOn)
    }

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild a Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<SocialMarketingCombined> {
        override fun createFromParcel(parcel: Parcel): SocialMarketingCombined {
            // For each flagged int, the flag is read first, and a second int is read for the value
            // only when the flag is not 0. The arguments follow the constructor's parameter order,
            // which matches writeToParcel.
            return SocialMarketingCombined(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SocialMarketingCombined?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The copy is built directly from the current backing fields, so raw nulls carry over rather
     * than the getter defaults. The new object shares the same String and Int references.
     */
    fun cloneParsel(): SocialMarketingCombined {
        val parcel = Parcel.obtain()
        this.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)        // Reset Position here
        val smc = SocialMarketingCombined(
            mSocialMarketingPostID,
            mSocialMarketingPostSubdomain,
            mSocialMarketingPostURL,
            mType,
            mRedirectURL,
            mImageURL,
            mVideoURL,
            mLanguageCode,
            mTitle,
            mDescription,
            mIndustryID,
            mShares,
            mClicks,
            mLeads,
            mLandingPageID,
            mCreatedOn,
            mUpdatedOn,
            mPostedOn
        )
        // recycle hands the Parcel from Parcel.obtain back to the pool, so it must not be touched
        // afterwards.
        parcel.recycle()
        return smc
    }

    /**
     * Folds the getter values together by multiplying by 31 at each step. It covers the same
     * fields that equals compares, so equal objects hash alike. Because getters are used, a null
     * mShares and an explicit -1 both contribute -1 here.
     */
    override fun hashCode(): Int {
        var result = 1
        result = (result * 31) + this.socialMediaMessageID
        result = (result * 31) + this.socialMediaMessageSubdomain.hashCode()
        result = (result * 31) + this.socialMediaMessageURL.hashCode()
        result = (result * 31) + hashCode(this.type)
        result = (result * 31) + hashCode(this.redirectURL)
        result = (result * 31) + hashCode(this.imageURL)
        result = (result * 31) + this.languageCode.hashCode()
        result = (result * 31) + hashCode(this.title)
        result = (result * 31) + hashCode(this.description)
        result = (result * 31) + hashCode(this.landingPageID)
        result = (result * 31) + hashCode(this.leads)
        result = (result * 31) + hashCode(this.shares)
        result = (result * 31) + hashCode(this.clicks)
        result = (result * 31) + hashCode(this.createdOn)
        result = (result * 31) + hashCode(this.updatedOn)
        result = (result * 31) + hashCode(this.postedOn)
        return result
    }

    /**
     * Requires the identical runtime class, so a subclass instance never equals a base instance.
     * Every compared field is checked even after a mismatch, and the result is false if any getter
     * value differs. Getters hide the difference between missing and default: mClicks null on one
     * side and -1 on the other still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val model = other as SocialMarketingCombined

        var flag = true
        if (this.socialMediaMessageID != model.socialMediaMessageID) {
            flag = false
        }
        if (this.socialMediaMessageSubdomain != model.socialMediaMessageSubdomain) {
            flag = false
        }
        if (this.socialMediaMessageURL != model.socialMediaMessageURL) {
            flag = false
        }
        if (this.type != model.type) {
            flag = false
        }
        if (this.redirectURL != model.redirectURL) {
            flag = false
        }
        if (this.imageURL != model.imageURL) {
            flag = false
        }
        if (this.languageCode != model.languageCode) {
            flag = false
        }
        if (this.title != model.title) {
            flag = false
        }
        if (this.description != model.description) {
            flag = false
        }
        if (this.landingPageID != model.landingPageID) {
            flag = false
        }
        if (this.shares != model.shares) {
            flag = false
        }
        if (this.leads != model.leads) {
            flag = false
        }
        if (this.clicks != model.clicks) {
            flag = false
        }
        if (this.createdOn != model.createdOn) {
            flag = false
        }
        if (this.updatedOn != model.updatedOn) {
            flag = false
        }
        if (this.postedOn != model.postedOn) {
            flag = false
        }

        return flag
    }

    /**
     * Null-tolerant helper for hashCode. A null argument contributes 0.
     */
    private fun hashCode(obj: Any?): Int {
        return if (obj == null) 0 else obj.hashCode()
    }


}
