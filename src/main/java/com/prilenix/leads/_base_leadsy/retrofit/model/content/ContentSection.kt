/*
 * Holds one content section parsed from JSON, with its ordered list of ContentSectionItem entries,
 * and passes it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle fields in the same order. The item list goes through
 * ContentSectionItem.CREATOR, so a section and its items are rebuilt together. cloneParsel reuses
 * that round trip to make a deep copy. Getters replace missing values with defaults, and equals
 * and hashCode work on those defaults rather than on the raw fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils

/**
 * Other code cannot call the no-argument constructor, so new objects come either from reflective
 * JSON parsing that fills the SerializedName fields or from CREATOR reading a Parcel.
 */
open class ContentSection private constructor() : Parcelable {

    @SerializedName("contentSectionID")
    private var mContentSectionID: Int? = null

    @SerializedName("displayName")
    private var mDisplayName: String? = null

    @SerializedName("description")
    private var mDescription: String? = null

    @SerializedName("teamID")
    private var mTeamID: Int? = null

    @SerializedName("ordinal")
    private var mOrdinal: Int? = null

    @SerializedName("layoutID")
    private var mLayoutID: Int? = null

    @SerializedName("contentItems")
    private var mContentItems: ArrayList<ContentSectionItem?>? = null


    /**
     * Has no SerializedName and is left out of equals and hashCode, but it is written last to the
     * parcel, so a parcelled copy keeps it.
     */
    var tag = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a presence byte, 0 for null or 1 for a value, followed
        // by the int only when present. For example, a null team ID takes one byte, while a team
        // ID of 7 takes the byte 1 and then the int 7.
        if (mContentSectionID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mContentSectionID?.let { dest.writeInt(it) }
        }
        dest.writeString(mDisplayName)
        dest.writeString(mDescription)
        if (mTeamID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mTeamID?.let { dest.writeInt(it) }
        }
        if (mOrdinal == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mOrdinal?.let { dest.writeInt(it) }
        }
        if (mLayoutID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            mLayoutID?.let { dest.writeInt(it) }
        }
        dest.writeTypedList(mContentItems)
        dest.writeInt(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later read onto the wrong bytes.
     */
    protected constructor(`in`: Parcel) : this() {
        mContentSectionID = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mDisplayName = `in`.readString()
        mDescription = `in`.readString()
        mTeamID = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mOrdinal = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mLayoutID = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        mContentItems = `in`.createTypedArrayList(ContentSectionItem.CREATOR)
        tag = `in`.readInt()
    }

    override fun hashCode(): Int {
        var result = 1
        // getOrdinal turns a missing ordinal into -1 and never returns null, so the !! cannot
        // throw here.
        result = 31 * result + getOrdinal()!!

        result = 31 * result + (getDisplayName()?.hashCode() ?: 0)
        result = 31 * result + (getDescription()?.hashCode() ?: 0)
        result = 31 * result + getContentItems().hashCode()

        return result
    }

    /**
     * Compares ordinal, display name, description and items through the getters, so a null name
     * equals one that RawTextUtils.isEmpty flags, and a null item list equals an empty one; IDs,
     * team, layout and tag are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (obj is ContentSection) {
            return (getOrdinal() == obj.getOrdinal() &&
                    getDisplayName() == obj.getDisplayName() &&
                    getDescription() == obj.getDescription() &&
                    getContentItems() == obj.getContentItems())
        }
        return false
    }

    /**
     * Deep-copies the section and its items: the data is written, the position is rewound to 0 so
     * reading starts at the first byte, and the parcel is recycled once the new object is built.
     */
    fun cloneParsel(): ContentSection {
        val parcel = Parcel.obtain()
        writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val result = CREATOR.createFromParcel(parcel)
        parcel.recycle()
        return result
    }

    // Helpers
    fun getDisplayName(): String? {
        return if (RawTextUtils.isEmpty(mDisplayName)) "" else mDisplayName
    }

    fun setDisplayName(displayName: String?) {
        mDisplayName = displayName
    }

    fun getDescription(): String? {
        return if (RawTextUtils.isEmpty(mDescription)) "" else mDescription
    }

    fun setDescription(description: String?) {
        mDescription = description
    }

    /**
     * Returns a new empty list when none was parsed, so items added to that returned list are not
     * kept in the section.
     */
    fun getContentItems(): ArrayList<ContentSectionItem?> {
        return mContentItems ?: ArrayList()
    }

    fun getOrdinal(): Int? {
        return mOrdinal ?: -1
    }

    fun setOrdinal(ordinal: Int?) {
        mOrdinal = ordinal
    }

    fun getLayoutID(): Int {
        return mLayoutID ?: 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContentSection> =
            object : Parcelable.Creator<ContentSection> {
                override fun createFromParcel(`in`: Parcel): ContentSection? {
                    return ContentSection(`in`)
                }

                override fun newArray(size: Int): Array<ContentSection?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
