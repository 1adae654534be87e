/*
 * Models one content entry of a section as parsed from JSON, with its URLs, type and optional
 * metadata, and carries it through Parcels. The write and read methods share one field order:
 * nullable Ints are marked by a presence byte, and the metadata is nested through writeParcelable
 * and readParcelable. Getters turn missing values into defaults: -1 for IDs and ordinal, "" for
 * text and "Any" for type. equals and hashCode compare those defaults, so an item's identity rests
 * on its two IDs plus its name and description.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Other code cannot call the no-argument constructor, so items come from reflective JSON parsing
 * or from CREATOR reading a Parcel.
 */
open class ContentSectionItem private constructor() : Parcelable {

    @SerializedName("contentItemID")
    private var mContentItemID: Int? = null

    @SerializedName("contentSectionID")
    private var mContentSectionID: Int? = null

    @SerializedName("displayName")
    private var mDisplayName: String? = null

    @SerializedName("description")
    private var mDescription: String? = null

    @SerializedName("contentURL")
    private var mContentURL: String? = null

    @SerializedName("publicContentURL")
    private var mPublicContentURL: String? = null

    @SerializedName("ordinal")
    private var mOrdinal: Int? = null

    @SerializedName("iconURL")
    private var mIconURL: String? = null

    @SerializedName("thumbnailURL")
    private var mThumbnailURL: String? = null

    @SerializedName("type")
    private var mType: String? = null

    @SerializedName("metadata")
    private var mMetadata: ContentSectionItemMetaData? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int becomes a presence byte followed by the int only when present; for
        // example, an item ID of 12 is written as the byte 1 then 12, and a null ID as the single
        // byte 0.
        if (mContentItemID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mContentItemID?.let { dest.writeInt(it) }
        }
        if (mContentSectionID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mContentSectionID?.let { dest.writeInt(it) }
        }
        dest.writeString(mDisplayName)
        dest.writeString(mDescription)
        dest.writeString(mContentURL)
        dest.writeString(mPublicContentURL)
        if (mOrdinal == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mOrdinal?.let { dest.writeInt(it) }
        }
        dest.writeString(mIconURL)
        dest.writeString(mThumbnailURL)
        dest.writeString(mType)
        // writeParcelable records the metadata's class along with its fields and can write null,
        // so a missing metadata object reads back as null.
        dest.writeParcelable(mMetadata, flags)
    }

    /**
     * Must read in the same order writeToParcel writes. Metadata is read with the class loader of
     * ContentSectionItemMetaData so its CREATOR can be found.
     */
    protected constructor(`in`: Parcel) : this() {
        mContentItemID = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mContentSectionID = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mDisplayName = `in`.readString()
        mDescription = `in`.readString()
        mContentURL = `in`.readString()
        mPublicContentURL = `in`.readString()
        mOrdinal = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mIconURL = `in`.readString()
        mThumbnailURL = `in`.readString()
        mType = `in`.readString()
        mMetadata = `in`.readParcelable(ContentSectionItemMetaData::class.java.classLoader)
    }

    /**
     * Hashes only the two IDs, which equals also checks, so equal items always share a hash. A
     * missing ID counts as -1, so an item with both IDs missing gives 31*1 + -1 = 30, then 30*31 +
     * -1 = 929.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + getContentItemID()
        result = result * prime + getContentSectionID()
        return result
    }

    /**
     * The javaClass check makes a subclass instance unequal to a plain ContentSectionItem even
     * with the same data. URLs, ordinal, type and metadata are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        val content = other as ContentSectionItem
        val contentItemID = getContentItemID() == content.getContentItemID();
        val contentSectionID =  getContentSectionID() == content.getContentSectionID();
        val displayName =  getDisplayName() == content.getDisplayName()
        val description = getDescription() == content.getDescription()
        return contentItemID && contentSectionID && displayName && description
    }


    fun getContentItemID(): Int {
        return mContentItemID ?: -1
    }

    fun getContentSectionID(): Int {
        return mContentSectionID ?: -1
    }

    // displayname
    fun getDisplayName(): String? {
        return if (RawTextUtils.isEmpty(mDisplayName)) "" else mDisplayName
    }

    fun setDisplayName(name: String?) {
        mDisplayName = name
    }

    // Public Methods
    fun getDescription(): String? {
        return if (RawTextUtils.isEmpty(mDescription)) "" else mDescription
    }

    fun setDescription(description: String?) {
        mDescription = description
    }

    fun getOrdinal(): Int {
        return mOrdinal ?: -1
    }

    /**
     * An empty or missing type reads as "Any"; otherwise the stored value is returned, so the
     * result is never null.
     */
    fun getType(): String {
        return if (RawTextUtils.isEmpty(mType)) "Any" else mType!!
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentSectionItem> =
            object : Parcelable.Creator<ContentSectionItem> {
                override fun createFromParcel(`in`: Parcel): ContentSectionItem? {
                    return ContentSectionItem(`in`)
                }

                override fun newArray(size: Int): Array<ContentSectionItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
