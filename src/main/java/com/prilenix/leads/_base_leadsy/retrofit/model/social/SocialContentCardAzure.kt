/*
 * Holds one social content card. It can be filled by Gson from JSON, copied from a
 * SocialContentCard, or rebuilt from a Parcel. Raw values sit in nullable private fields. The
 * public accessors normalize them: a missing number reads as -1, and a string that
 * RawTextUtils.isEmpty flags reads as an empty string. equals and hashCode work on these
 * accessors, not on the raw fields. writeToParcel and the Parcel constructor share one field
 * order, and cloneParsel depends on that pair.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class SocialContentCardAzure : Parcelable {

    /**
     * Gson fills these private fields by reflection from the JSON key in each annotation. Some
     * keys differ from the accessor names: "viewsCount" feeds clicks and "articleURL" feeds
     * redirectURL.
     */
    @SerializedName("id")
    private val mContentMarketingPostID: Int?

    @SerializedName("contentMarketingPostURL")
    private val mContentMarketingPostURL: String?

    @SerializedName("contentMarketingPostSubdomain")
    private val mContentMarketingPostSubdomain: String?

    @SerializedName("imageURL")
    private var mImageURL: String?

    @SerializedName("videoURL")
    private var mVideoURL: String?

    @SerializedName("createdOn")
    private var mCreatedOn: String?

    @SerializedName("postedOn")
    private var mPostedOn: String?

    @SerializedName("type")
    private var mType: Int?

    @SerializedName("articleURL")
    private var mRedirectURL: String?

    @SerializedName("title")
    private var mTitle: String?

    @SerializedName("description")
    private var mDescription: String?

    @SerializedName("landingPageId")
    private var mLandingPadeId: String?

    @SerializedName("sharesCount")
    private var mShares: Int?

    @SerializedName("viewsCount")
    private var mClicks: Int?

    @SerializedName("leadsCount")
    private var mLeads: Int?

    constructor(copy: SocialContentCard) {
        // Copies through SocialContentCard's accessors rather than its raw fields, so the stored
        // values are whatever those accessors return.
        mContentMarketingPostID = copy.contentMarketingPostID
        mContentMarketingPostSubdomain = copy.contentMarketingPostSubdomain
        mContentMarketingPostURL = copy.contentMarketingPostURL
        mType = copy.type
        mRedirectURL = copy.redirectURL
        mImageURL = copy.imageURL
        mVideoURL = copy.videoURL
        mTitle = copy.title
        mDescription = copy.description
        mShares = copy.shares
        mClicks = copy.clicks
        mLeads = copy.leads
        mLandingPadeId = copy.landingPageID
        mCreatedOn = copy.createdOn
        mPostedOn = copy.postedOn
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A nullable Int is a flag byte,
     * 0 for null, followed by the int only when the flag is 1. Reordering one side without the
     * other shifts every later read.
     */
    protected constructor(`in`: Parcel) {
        mContentMarketingPostID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mContentMarketingPostURL = `in`.readString()
        mContentMarketingPostSubdomain = `in`.readString()
        mImageURL = `in`.readString()
        mVideoURL = `in`.readString()
        mCreatedOn = `in`.readString()
        mPostedOn = `in`.readString()
        mType = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mRedirectURL = `in`.readString()
        mTitle = `in`.readString()
        mDescription = `in`.readString()
        mLandingPadeId = `in`.readString()
        mShares = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mClicks = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mLeads = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which encodes null itself. Each of the five nullable Int
     * fields gets the flag byte first. For example, mShares = 5 writes byte 1 then int 5, while
     * mShares = null writes only byte 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mContentMarketingPostID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mContentMarketingPostID)
        }
        dest.writeString(mContentMarketingPostURL)
        dest.writeString(mContentMarketingPostSubdomain)
        dest.writeString(mImageURL)
        dest.writeString(mVideoURL)
        dest.writeString(mCreatedOn)
        dest.writeString(mPostedOn)
        if (mType == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mType!!)
        }
        dest.writeString(mRedirectURL)
        dest.writeString(mTitle)
        dest.writeString(mDescription)
        dest.writeString(mLandingPadeId)
        if (mShares == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mShares!!)
        }
        if (mClicks == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mClicks!!)
        }
        if (mLeads == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mLeads!!)
        }
    }

    /**
     * Copies the card by writing it to a fresh Parcel, rewinding, and reading it back through
     * CREATOR. The copy therefore holds exactly what survives the parcel encoding.
     */
    fun cloneParsel(): SocialContentCardAzure {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0) // Reset position for reading
        val socialContentCardAzure = CREATOR.createFromParcel(parcel)
        parcel.recycle() // Recycle parcel after use
        return socialContentCardAzure
    }

    /**
     * Folds all fifteen normalized accessors into the usual multiply-by-31 chain, the same fifteen
     * that equals compares. For example, a stored id of null reads as -1, so the first step gives
     * 31 * 1 + (-1) = 30.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + contentMarketingPostID
        result = 31 * result + contentMarketingPostSubdomain.hashCode()
        result = 31 * result + contentMarketingPostURL.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (redirectURL?.hashCode() ?: 0)
        result = 31 * result + (imageURL?.hashCode() ?: 0)
        result = 31 * result + (videoURL?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (landingPageID?.hashCode() ?: 0)
        result = 31 * result + (shares?.hashCode() ?: 0)
        result = 31 * result + (clicks?.hashCode() ?: 0)
        result = 31 * result + (leads?.hashCode() ?: 0)
        result = 31 * result + (createdOn?.hashCode() ?: 0)
        result = 31 * result + (postedOn?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns false at the first accessor that differs. Reaching the end also requires both
     * objects to have the same runtime class, so an instance of a subclass of this open class
     * never equals a plain SocialContentCardAzure. Because the accessors normalize, a stored null
     * count equals a stored -1.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        val isEqual: Boolean
        val socialContentCard = other as? SocialContentCardAzure ?: return false
        isEqual = javaClass == other.javaClass
        if (contentMarketingPostID != socialContentCard.contentMarketingPostID) {
            return false
        }

        if (contentMarketingPostSubdomain != socialContentCard.contentMarketingPostSubdomain) {
            return false
        }

        if (contentMarketingPostURL != socialContentCard.contentMarketingPostURL) {
            return false
        }

        if (type != socialContentCard.type) {
            return false
        }

        if (redirectURL != socialContentCard.redirectURL) {
            return false
        }

        if (imageURL != socialContentCard.imageURL) {
            return false
        }

        if (videoURL != socialContentCard.videoURL) {
            return false
        }

        if (title != socialContentCard.title) {
            return false
        }

        if (description != socialContentCard.description) {
            return false
        }

        if (shares != socialContentCard.shares) {
            return false
        }

        if (clicks != socialContentCard.clicks) {
            return false
        }

        if (leads != socialContentCard.leads) {
            return false
        }

        if (landingPageID != socialContentCard.landingPageID) {
            return false
        }

        if (createdOn != socialContentCard.createdOn) {
            return false
        }
        return isEqual && postedOn == socialContentCard.postedOn
    }

    /**
     * A missing id reads as -1, so the accessor is never null and hashCode can add it directly.
     */
    val contentMarketingPostID: Int
        get() = mContentMarketingPostID ?: -1

    /**
     * Returns an empty string whenever RawTextUtils.isEmpty reports the stored value empty;
     * otherwise it asserts the stored value non-null with !!.
     */
    val contentMarketingPostSubdomain: String
        get() = if (RawTextUtils.isEmpty(mContentMarketingPostSubdomain)) "" else mContentMarketingPostSubdomain!!

    val contentMarketingPostURL: String
        get() = if (RawTextUtils.isEmpty(mContentMarketingPostURL)) "" else mContentMarketingPostURL!!

    /**
     * The getter never yields null even though the type is nullable. Setting null stores null, and
     * the next read returns -1.
     */
    var type: Int?
        get() = mType ?: -1
        set(type) {
            mType = type
        }


    /**
     * The nullable string accessors share one pattern. The setter stores the value as given, and
     * the getter swaps in an empty string whenever RawTextUtils.isEmpty flags it, so a read may
     * differ from what was set.
     */
    var redirectURL: String?
        get() = if (RawTextUtils.isEmpty(mRedirectURL)) "" else mRedirectURL
        set(redirectURL) {
            mRedirectURL = redirectURL
        }

    var imageURL: String?
        get() = if (RawTextUtils.isEmpty(mImageURL)) "" else mImageURL
        set(imageURL) {
            mImageURL = imageURL
        }

    var videoURL: String?
        get() = if (RawTextUtils.isEmpty(mVideoURL)) "" else mVideoURL
        set(videoURL) {
            mVideoURL = videoURL
        }
    var title: String?
        get() = if (RawTextUtils.isEmpty(mTitle)) "" else mTitle
        set(title) {
            mTitle = title
        }

    var description: String?
        get() = if (RawTextUtils.isEmpty(mDescription)) "" else mDescription
        set(description) {
            mDescription = description
        }

    /**
     * shares, clicks and leads follow the same rule as type: the setter stores null as null, and a
     * read returns -1.
     */
    var shares: Int?
        get() = mShares ?: -1
        set(shares) {
            mShares = shares
        }

    var clicks: Int?
        get() = mClicks ?: -1
        set(clicks) {
            mClicks = clicks
        }

    var leads: Int?
        get() = mLeads ?: -1
        set(leads) {
            mLeads = leads
        }

    var landingPageID: String?
        get() = if (RawTextUtils.isEmpty(mLandingPadeId)) "" else mLandingPadeId
        set(landingPageID) {
            mLandingPadeId = landingPageID
        }

    var createdOn: String?
        get() = if (RawTextUtils.isEmpty(mCreatedOn)) "" else mCreatedOn
        set(createdOn) {
            mCreatedOn = createdOn
        }

    var postedOn: String?
        get() = if (RawTextUtils.isEmpty(mPostedOn)) "" else mPostedOn
        set(postedOn) {
            mPostedOn = postedOn
        }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialContentCardAzure> =
            object : Parcelable.Creator<SocialContentCardAzure> {
                override fun createFromParcel(`in`: Parcel): SocialContentCardAzure {
                    return SocialContentCardAzure(`in`)
                }

                override fun newArray(size: Int): Array<SocialContentCardAzure?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
