/*
 * Models one suggestion for a social pod: its ids, content type and raw content JSON, plus an
 * optional landing card and optional article, video, image and team-content objects, all filled by
 * Gson through the serialized names. The parcel constructor and writeToParcel mirror each other
 * field by field. Nullable ints are guarded by a presence byte, and the nested objects are
 * parcelled after itemType. The getters turn missing strings and ints into "" and -1. equals and
 * hashCode compare through those normalized getters plus the nested objects, so the two must
 * change together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard

import kom.raw.base_app.utilits.RawTextUtils

class SocialSuggestion : Parcelable {
    @SerializedName("id")
    private var mId: String? = null

    @SerializedName("podId")
    private var mPodId: String? = null

    @SerializedName("podContainerId")
    private var mPodContainerId: String? = null

    @SerializedName("podTargetType")
    private var mPodTargetType: Int? = null

    @SerializedName("contentId")
    private var mContentId: String? = null

    @SerializedName("contentType")
    private var mContentType: Int? = null

    @SerializedName("contentJson")
    private var mContentJson: String? = null

    @SerializedName("landingPageID")
    private var mLandingPageId: String? = null

    @SerializedName("landingPage")
    private var mLandingCard: LandingCard? = null

    @SerializedName("suggestedArticle")
    private var mContentArticle: SuggestionContentArticle? = null

    @SerializedName("suggestedVideo")
    private var mContentVideo: SuggestionContentVideo? = null

    @SerializedName("suggestedImage")
    private var mContentImage: SuggestionContentImage? = null

    @SerializedName("suggestedTeamContent")
    private var mContentBusiness: SuggestionContentBusiness? = null
    /**
     * Defaults to 1. It is parcelled but left out of equals and hashCode, so items that differ
     * only in itemType compare equal.
     */
    var itemType: Int = 1

    constructor() {
        itemType = 1
    }

    protected constructor(parcel: Parcel) {
        // Set to 1 first, then replaced by the itemType read below with the value the writer
        // stored.
        itemType = 1
        mId = parcel.readString()
        mPodId = parcel.readString()
        mPodContainerId = parcel.readString()
        // Presence byte, then the int, as written in writeToParcel: 0 gives null; for example, 1
        // then 3 gives 3.
        mPodTargetType = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        mContentId = parcel.readString()
        mContentType = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        mContentJson = parcel.readString()
        mLandingPageId = parcel.readString()
        // itemType sits between the strings and the nested objects; moving this read without
        // moving the matching write shifts every later field.
        itemType = parcel.readInt()
        // Each nested object is read through the typed overload on API 33 and above, and through
        // the class-loader form below that. The five reads follow the same order as the five
        // writeParcelable calls.
        mLandingCard = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<LandingCard>(
                LandingCard::class.java.getClassLoader(),
                LandingCard::class.java
            )
        } else {
            parcel.readParcelable<LandingCard?>(LandingCard::class.java.getClassLoader())
        }
        mContentArticle = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                SuggestionContentArticle::class.java.getClassLoader(),
                SuggestionContentArticle::class.java
            )
        } else {
            parcel.readParcelable(SuggestionContentArticle::class.java.getClassLoader())
        }
        mContentVideo = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                SuggestionContentVideo::class.java.getClassLoader(),
                SuggestionContentVideo::class.java
            )
        } else {
            parcel.readParcelable(SuggestionContentVideo::class.java.getClassLoader())
        }
        mContentImage = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable(
                SuggestionContentImage::class.java.getClassLoader(),
                SuggestionContentImage::class.java
            )
        } else {
            parcel.readParcelable(SuggestionContentImage::class.java.getClassLoader())
        }
        mContentBusiness = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<SuggestionContentBusiness>(
                SuggestionContentBusiness::class.java.getClassLoader(),
                SuggestionContentBusiness::class.java
            )
        } else {
            parcel.readParcelable(SuggestionContentBusiness::class.java.getClassLoader())
        }
    }

    /**
     * Empty and null ids both come back as "", so equals cannot tell them apart.
     */
    fun getId(): String {
        return if (RawTextUtils.isEmpty(mId)) "" else mId!!
    }

    fun setId(id: String?) {
        mId = id
    }

    val podId: String
        get() = if (RawTextUtils.isEmpty(mPodId)) "" else mPodId!!

    /**
     * Only null maps to ""; there is no emptiness check here, but an empty id yields "" either
     * way.
     */
    val contentId: String
        get() = if (mContentId == null) "" else mContentId!!

    /**
     * Returns -1 when the JSON had no contentType.
     */
    fun getContentType(): Int {
        return if (mContentType != null) mContentType!! else -1
    }

    val contentJson: String
        get() = if (RawTextUtils.isEmpty(mContentJson)) "" else mContentJson!!

    /**
     * Returns the raw nullable value, unlike the id getters, which default to "".
     */
    fun getLandingPageID(): String? {
        return mLandingPageId
    }

    fun setLandingPageID(landingPageID: String?) {
        mLandingPageId = landingPageID
    }

    // region > landing card
    fun getLandingCard(): LandingCard? {
        return mLandingCard
    }

    fun setLandingCard(landingCard: LandingCard?) {
        mLandingCard = landingCard
    }

    // endregion
    // region > content article
    fun getContentArticle(): SuggestionContentArticle? {
        return mContentArticle
    }

    // endregion
    // region > content video
    fun getContentVideo(): SuggestionContentVideo? {
        return mContentVideo
    }

    // endregion
    // region > content image
    fun getContentImage(): SuggestionContentImage? {
        return mContentImage
    }

    // endregion
    // region > content business
    fun getContentBusiness(): SuggestionContentBusiness? {
        return mContentBusiness
    }

    // endregion
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here defines the parcel layout that the parcel constructor reads back. Each
     * nullable int gets a 0 byte for null, or a 1 byte followed by the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mId)
        parcel.writeString(mPodId)
        parcel.writeString(mPodContainerId)
        if (mPodTargetType == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeInt(mPodTargetType!!)
        }
        parcel.writeString(mContentId)
        if (mContentType == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeInt(mContentType!!)
        }
        parcel.writeString(mContentJson)
        parcel.writeString(mLandingPageId)
        parcel.writeInt(itemType)
        parcel.writeParcelable(mLandingCard, flags)
        parcel.writeParcelable(mContentArticle, flags)
        parcel.writeParcelable(mContentVideo, flags)
        parcel.writeParcelable(mContentImage, flags)
        parcel.writeParcelable(mContentBusiness, flags)
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike: id, pod id, content id, content
     * type, content JSON and the five nested objects. The landing page id, pod container id, pod
     * target type and itemType are not included.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + getId().hashCode()
        result = 31 * result + podId.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + getContentType()
        result = 31 * result + contentJson.hashCode()
        result = 31 * result + (if ((mContentArticle == null)) 0 else mContentArticle.hashCode())
        result = 31 * result + (if ((mContentVideo == null)) 0 else mContentVideo.hashCode())
        result = 31 * result + (if ((mContentImage == null)) 0 else mContentImage.hashCode())
        result = 31 * result + (if ((mContentBusiness == null)) 0 else mContentBusiness.hashCode())
        result = 31 * result + (if ((mLandingCard == null)) 0 else mLandingCard.hashCode())
        return result
    }

    /**
     * Requires the exact same runtime class, then compares the same fields that hashCode uses. It
     * keeps checking after a mismatch, but any mismatch makes the result false.
     */
    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) return true
        if (`object` == null) return false
        var equals = javaClass == `object`.javaClass
        if (!equals) return false

        // The cast always succeeds here because the class check above has already passed.
        val dto = `object` as SocialSuggestion?
        if (getId() != dto!!.getId()) equals = false
        if (podId != dto.podId) equals = false
        if (contentId != dto.contentId) equals = false
        if (getContentType() != dto.getContentType()) equals = false
        if (contentJson != dto.contentJson) equals = false
        if (mContentArticle != dto.mContentArticle) equals = false
        if (mContentVideo != dto.mContentVideo) equals = false
        if (mContentImage != dto.mContentImage) equals = false
        if (mContentBusiness != dto.mContentBusiness) equals = false
        if (mLandingCard != dto.mLandingCard) equals = false

        return equals
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialSuggestion> = object : Parcelable.Creator<SocialSuggestion> {
            override fun createFromParcel(parcel: Parcel): SocialSuggestion {
                return SocialSuggestion(parcel)
            }

            override fun newArray(size: Int): Array<SocialSuggestion?> {
                return arrayOfNulls<SocialSuggestion?>(size)
            }
        }
    }
}
