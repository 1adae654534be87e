/*
 * Represents one article record (source, heading, summary, slug, picture and audit fields), mapped
 * by Gson from capitalized JSON keys and made Parcelable. The full constructor and the parcel
 * constructor each set all eleven fields, and the parcel constructor reads them in exactly the
 * order writeToParcel writes them. Only active, pictureURL and createdOn can be changed from
 * outside.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.ai

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialSuggestionJsonObject : Parcelable {
    /**
     * The JSON keys here are capitalized, unlike the camelCase keys of the other models in this
     * package.
     */
    @SerializedName("ArticleID")
    private val mArticleID: Int?

    @SerializedName("SourceURL")
    private val mSourceURL: String?

    @SerializedName("IsActive")
    var active: Boolean?

    @SerializedName("Heading")
    private val mHeading: String?

    @SerializedName("Summary")
    private val mSummary: String?

    @SerializedName("Slug")
    private val mSlug: String?

    @SerializedName("PictureURL")
    var pictureURL: String?

    @SerializedName("CreatedBy")
    private val mCreatedBy: String?

    @SerializedName("CreatedOn")
    var createdOn: String?

    @SerializedName("UpdatedBy")
    private val mUpdatedBy: String?

    @SerializedName("UpdatedOn")
    private val mUpdatedOn: String?

    constructor(
        articleID: Int?,
        sourceURL: String?,
        isActive: Boolean?,
        heading: String?,
        summary: String?,
        slug: String?,
        pictureURL: String?,
        createdBy: String?,
        createdOn: String?,
        updatedBy: String?,
        updatedOn: String?
    ) {
        mArticleID = articleID
        mSourceURL = sourceURL
        active = isActive
        mHeading = heading
        mSummary = summary
        mSlug = slug
        this.pictureURL = pictureURL
        mCreatedBy = createdBy
        this.createdOn = createdOn
        mUpdatedBy = updatedBy
        mUpdatedOn = updatedOn
    }

    protected constructor(`in`: Parcel) {
        // Presence byte, then the int: 0 means null, otherwise the id follows.
        mArticleID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mSourceURL = `in`.readString()
        // The active flag uses one tri-state byte: 0 is null, 1 is true and any other value is
        // false, so the 2 written for false reads back as false.
        val tmpIsActive = `in`.readByte()
        active = if ((tmpIsActive.toInt() == 0)) null else (tmpIsActive.toInt() == 1)
        mHeading = `in`.readString()
        mSummary = `in`.readString()
        mSlug = `in`.readString()
        pictureURL = `in`.readString()
        mCreatedBy = `in`.readString()
        createdOn = `in`.readString()
        mUpdatedBy = `in`.readString()
        mUpdatedOn = `in`.readString()
    }

    /**
     * The write order must mirror the parcel constructor. The article id gets a presence byte, and
     * the strings are written directly because writeString accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (mArticleID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mArticleID)
        }
        dest.writeString(mSourceURL)
        // Encodes active as 0 for null, 1 for true and 2 for false; for example, active = false
        // writes the byte 2.
        dest.writeByte(if ((active == null)) 0 else (if (active!!) 1 else 2).toByte())
        dest.writeString(mHeading)
        dest.writeString(mSummary)
        dest.writeString(mSlug)
        dest.writeString(pictureURL)
        dest.writeString(mCreatedBy)
        dest.writeString(createdOn)
        dest.writeString(mUpdatedBy)
        dest.writeString(mUpdatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialSuggestionJsonObject?> = object : Parcelable.Creator<SocialSuggestionJsonObject?> {
            override fun createFromParcel(`in`: Parcel): SocialSuggestionJsonObject? {
                return SocialSuggestionJsonObject(`in`)
            }

            override fun newArray(size: Int): Array<SocialSuggestionJsonObject?>? {
                return arrayOfNulls<SocialSuggestionJsonObject?>(size)
            }
        }
    }
}
