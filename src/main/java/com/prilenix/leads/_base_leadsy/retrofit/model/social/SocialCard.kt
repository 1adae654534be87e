/*
 * Holds one social-media message record as Gson parses it from JSON keys such as
 * socialMediaMessageID, and carries it between Android components as a Parcelable. Each JSON value
 * lands in an m-prefixed backing field. The matching public property reads that field and
 * substitutes a default when the value is missing or empty. equals and hashCode work through these
 * defaulting properties, so a missing field and its default compare alike. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, while cloneParsel builds its
 * copy straight from the backing fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.landing.LandingCard
import kom.raw.base_app.utilits.RawTextUtils
import kotlinx.parcelize.parcelableCreator

/**
 * The m-prefixed parameters are the raw fields Gson fills. mSocialImageItem and itemType have no
 * SerializedName, so Gson maps them only under their own field names, and itemType takes no part
 * in equals or hashCode.
 */
class SocialCard(
        @SerializedName("socialMediaMessageID") var mSocialMediaMessageID: Int? = null,
        @SerializedName("socialMediaMessageSubdomain") var mSocialMediaMessageSubdomain: String? = null,
        @SerializedName("socialMediaMessageURL") var mSocialMediaMessageURL: String? = null,
        @SerializedName("redirectURL") var mRedirectURL: String? = null,
        @SerializedName("imageURL") var mImageURL: String? = null,
        @SerializedName("language") var mLanguageCode: String? = null,
        @SerializedName("description") var mDescription: String? = null,
        @SerializedName("landingPageID") var mLandingPageID: Int? = null,
        @SerializedName("createdOn") var mCreatedOn: String? = null,
        @SerializedName("updatedOn") var mUpdatedOn: String? = null,
        @SerializedName("postedOn") var mPostedOn: String? = null,
        @SerializedName("landingPage") var mLandingPage: LandingCard? = null,

        var mSocialImageItem: SocialImageItem? = null,
        var itemType: Int? = null

) : Parcelable {

    /**
     * Returns -1 instead of null when no ID is set, so equals and hashCode also see -1 for a
     * missing ID.
     */
    var socialMediaMessageID: Int?
        get() = mSocialMediaMessageID ?: -1
        set(socialMediaMessageID) {
            this.mSocialMediaMessageID = socialMediaMessageID
        }

    /**
     * Like the other string properties below, whatever RawTextUtils.isEmpty reports as empty reads
     * as "". The setter stores the given value unchanged.
     */
    var socialMediaMessageSubdomain: String?
        get() = if (RawTextUtils.isEmpty(mSocialMediaMessageSubdomain)) "" else mSocialMediaMessageSubdomain
        set(socialMediaMessageSubdomain) {
            this.mSocialMediaMessageSubdomain = socialMediaMessageSubdomain
        }

    var socialMediaMessageURL: String?
        get() = if (RawTextUtils.isEmpty(mSocialMediaMessageURL)) "" else mSocialMediaMessageURL
        set(socialMediaMessageURL) {
            this.mSocialMediaMessageURL = socialMediaMessageURL
        }

    var redirectURL: String?
        get() = if (RawTextUtils.isEmpty(mRedirectURL)) "" else mRedirectURL
        set(redirectURL) {
            this.mRedirectURL = redirectURL
        }

    var imageURL: String?
        get() = if (RawTextUtils.isEmpty(mImageURL)) "" else mImageURL
        set(imageURL) {
            this.mImageURL = imageURL
        }

    /**
     * Unlike the other strings, an empty language falls back to "en_US" rather than "".
     */
    var languageCode: String?
        get() = if (RawTextUtils.isEmpty(mLanguageCode)) "en_US" else mLanguageCode
        set(languageCode) {
            this.mLanguageCode = languageCode
        }

    var description: String?
        get() = if (RawTextUtils.isEmpty(mDescription)) "" else mDescription
        set(description) {
            this.mDescription = description
        }

    /**
     * Exposes the integer ID as text: 15 reads as "15" and null reads as "".
     */
    var landingPageID: String?
        get() = if (mLandingPageID == null) "" else mLandingPageID.toString()
        set(landingPageID) {
            // Empty input stores 0, so setting "" and reading back gives "0", not "". Other text
            // goes through toInt, which throws NumberFormatException for non-numeric input such as
            // "abc".
            this.mLandingPageID = if (RawTextUtils.isEmpty(landingPageID)) 0 else landingPageID?.toInt()
        }

    var createdOn: String?
        get() = if (RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn
        set(createdOn) {
            this.mCreatedOn = createdOn
        }

    var updatedOn: String?
        get() = if (RawTextUtils.isEmpty(mUpdatedOn)) "" else mUpdatedOn
        set(updatedOn) {
            this.mUpdatedOn = updatedOn
        }

    var postedOn: String?
        get() = if (RawTextUtils.isEmpty(mPostedOn)) "" else mPostedOn
        set(postedOn) {
            this.mPostedOn = postedOn
        }

    /**
     * A missing landing page reads as a newly built LandingCard on every access, so equals
     * compares these placeholders through LandingCard's own equality.
     */
    var landingPage: LandingCard?
        get() = if (mLandingPage == null) LandingCard() else mLandingPage
        set(landingPage) {
            this.mLandingPage = landingPage
        }

    /**
     * In the same way, a missing image item reads as a new SocialImageItem("") on every access.
     */
    var socialImageItem: SocialImageItem?
        get() = if (mSocialImageItem == null) SocialImageItem("") else mSocialImageItem
        set(socialImageItem) {
            this.mSocialImageItem = socialImageItem
        }

    /**
     * The result comes from the constructor call with the current backing fields, not from the
     * parcel, which is recycled without being read. The copy shares the same LandingCard and
     * SocialImageItem references. It takes description through its getter, so a null description
     * becomes "" in the copy.
     */
    fun cloneParsel(): SocialCard {

        var dest = Parcel.obtain()
        var result: SocialCard

        writeToParcel(dest, 0)
        dest.setDataPosition(0)

        result = SocialCard(
                mSocialMediaMessageID,
                mSocialMediaMessageSubdomain,
                mSocialMediaMessageURL,
                mRedirectURL,
                mImageURL,
                mLanguageCode,
                description,
                mLandingPageID,
                mCreatedOn,
                mUpdatedOn,
                mPostedOn,
                mLandingPage,
                mSocialImageItem,
                itemType
        )

        // Returns the parcel to the pool, so dest must not be touched after this.
        dest.recycle()

        return result
    }

    /**
     * Uses the usual 31-multiplier scheme over the same defaulting properties that equals
     * compares, so equal cards hash alike; itemType is left out here as well.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + (socialMediaMessageID?.hashCode() ?: 0)
        result = prime * result + (socialMediaMessageSubdomain?.hashCode() ?: 0)
        result = prime * result + (socialMediaMessageURL?.hashCode() ?: 0)
        result = prime * result + (redirectURL?.hashCode() ?: 0)
        result = prime * result + (imageURL?.hashCode() ?: 0)
        result = prime * result + (languageCode?.hashCode() ?: 0)
        result = prime * result + (description?.hashCode() ?: 0)
        result = prime * result + (landingPageID?.hashCode() ?: 0)
        result = prime * result + (createdOn?.hashCode() ?: 0)
        result = prime * result + (updatedOn?.hashCode() ?: 0)
        result = prime * result + (postedOn?.hashCode() ?: 0)
        result = prime * result + (landingPage?.hashCode() ?: 0)
        result = prime * result + (socialImageItem?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same thirteen properties as hashCode, again through their getters, so a card
     * with a null subdomain equals one whose subdomain is "".
     */
    override fun equals(other: Any?): Boolean {

        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        // A safe cast: card is null for any other type, and the class check below then sets result
        // to false. Each later mismatch can only lower result and never sets it back to true.
        val card = other as? SocialCard

        var result: Boolean

        result = if (javaClass != other.javaClass) {
            false
        } else true

        if (socialMediaMessageID != card?.socialMediaMessageID) {
            result = false
        }

        if (socialMediaMessageSubdomain != card?.socialMediaMessageSubdomain) {
            result = false
        }

        if (socialMediaMessageURL != card?.socialMediaMessageURL) {
            result = false

        }

        if (redirectURL != card?.redirectURL) {
            result = false

        }

        if (imageURL != card?.imageURL) {
            result = false
        }

        if (languageCode != card?.languageCode) {
            result = false
        }

        if (description != card?.description) {
            result = false
        }

        if (landingPageID != card?.landingPageID) {
            result = false
        }

        if (createdOn != card?.createdOn) {
            result = false
        }

        if (updatedOn != card?.updatedOn) {
            result = false
        }

        if (postedOn != card?.postedOn) {
            result = false
        }

        if (landingPage != card?.landingPage) {
            result = false
        }

        if (socialImageItem != card?.socialImageItem) {
            result = false
        }

        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in a fixed order that createFromParcel reads back one by one. Adding, removing
     * or reordering a field here without the same change there shifts every later read. Nullable
     * Ints are written as a presence flag followed by the value: an ID of 42 writes 1 then 42, and
     * null writes a single 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mSocialMediaMessageID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mSocialMediaMessageID!!)
        }
        // writeString accepts null, so the string fields need no flag.
        dest.writeString(mSocialMediaMessageSubdomain)
        dest.writeString(mSocialMediaMessageURL)
        dest.writeString(mRedirectURL)
        dest.writeString(mImageURL)
        dest.writeString(mLanguageCode)
        dest.writeString(mDescription)
        if (mLandingPageID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(mLandingPageID!!)
        }
        dest.writeString(mCreatedOn)
        dest.writeString(mUpdatedOn)
        dest.writeString(mPostedOn)
        // writeParcelable records the LandingCard's class name, which is why the reader passes a
        // class loader.
        dest.writeParcelable(mLandingPage, flags)
        // The image item is written inline through its own writeToParcel after a flag, so the
        // reader must call the SocialImageItem creator directly instead of readParcelable.
        if (mSocialImageItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mSocialImageItem!!.writeToParcel(dest, flags)
        }
        // itemType is parcelled even though equals and hashCode ignore it.
        if (itemType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemType!!)
        }
    }

    /**
     * CREATOR is exposed as a static field through JvmField because Android looks up Parcelable
     * creators by that field name.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialCard> = object : Parcelable.Creator<SocialCard> {
            // Kotlin evaluates arguments left to right, which keeps the reads in write order. In
            // each flag expression, the first readInt consumes the flag, and the second reads the
            // value only when the flag is non-zero.
            override fun createFromParcel(source: Parcel): SocialCard {
                return SocialCard(
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readParcelable(SocialCard::class.java.classLoader),
                        if (source.readInt() == 0) null else parcelableCreator<SocialImageItem>().createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt()
                )
            }

            // The framework uses this for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<SocialCard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
