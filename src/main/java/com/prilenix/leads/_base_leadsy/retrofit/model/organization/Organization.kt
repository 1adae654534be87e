/*
 * Holds an organization record read from JSON by Gson field names and passed between Android
 * components as a Parcelable. The parcel format is one fixed field order. Nullable numbers get a
 * presence byte, and nullable booleans get a single tri-state byte. The public properties turn a
 * missing id into 0 and missing or empty text into an empty string. Equality and hashing use only
 * the team id, so records with the same id but different names count as the same organization.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class Organization() : Parcelable {
    @SerializedName("teamID")
    private var mTeamID: Int? = null

    @SerializedName("displayName")
    private var mDisplayName: String? = null

    @SerializedName("description")
    private var mDescription: String? = null

    @SerializedName("pictureURL")
    private var mPictureURL: String? = null

    @SerializedName("organizationID")
    private var mOrganizationId: Int? = null

    @SerializedName("totalPoints")
    private var mTotalPoints: Long? = null

    @SerializedName("monthlyPoints")
    private var mMonthlyPoints: Int? = null

    @SerializedName("ownerAccountID")
    private var mOwnerAccountID: Int? = null

    @SerializedName("createdOn")
    private var mCreatedOn: String? = null

    @SerializedName("relationType")
    private var mRelationType: Int? = null

    @SerializedName("teamChatID")
    private var mTeamChatID: String? = null

    @SerializedName("organizationRank")
    private var mOrganizationRank: Int? = null

    @SerializedName("isPrivate")
    private var mIsPrivate: Boolean? = null

    private var mProgressVisibility: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order on one side
     * only makes every later read use the wrong bytes.
     */
    protected constructor(parcel: Parcel) : this() {
        // The presence byte comes first: 0 means null and no int follows, any other value means an
        // int follows. For example, team id 42 arrives as byte 1 and then int 42.
        mTeamID = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        mDisplayName = parcel.readString()
        mDescription = parcel.readString()
        mPictureURL = parcel.readString()
        mOrganizationId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        mTotalPoints = if (parcel.readByte() == 0.toByte()) null else parcel.readLong()
        mMonthlyPoints = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        mOwnerAccountID = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        mCreatedOn = parcel.readString()
        mRelationType = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        mTeamChatID = parcel.readString()
        mOrganizationRank = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        // Tri-state byte: 0 = null, 1 = true, anything else = false
        mIsPrivate = when (parcel.readByte()) {
            0.toByte() -> null
            1.toByte() -> true
            else -> false
        }
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0 here.
        mProgressVisibility = parcel.readByte() != 0.toByte()
    }

    /**
     * Strings go straight through writeString because Parcel records their null state itself;
     * boxed numbers need the explicit 0/1 marker.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (mTeamID == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mTeamID!!)
        }
        parcel.writeString(mDisplayName)
        parcel.writeString(mDescription)
        parcel.writeString(mPictureURL)
        if (mOrganizationId == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mOrganizationId!!)
        }
        if (mTotalPoints == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeLong(mTotalPoints!!)
        }
        if (mMonthlyPoints == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mMonthlyPoints!!)
        }
        if (mOwnerAccountID == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mOwnerAccountID!!)
        }
        parcel.writeString(mCreatedOn)
        if (mRelationType == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mRelationType!!)
        }
        parcel.writeString(mTeamChatID)
        if (mOrganizationRank == null) {
            parcel.writeByte(0)
        } else {
            parcel.writeByte(1)
            parcel.writeInt(mOrganizationRank!!)
        }
        // false is written as 2, not 0, so that 0 stays free for null; the reader maps 1 to true
        // and any other nonzero byte to false.
        parcel.writeByte(
            when(mIsPrivate) {
                true -> 1
                false -> 2
                else -> {0}
            }
        )
        parcel.writeByte(if (mProgressVisibility) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Hashes through the teamID getter, so a null id hashes like id 0; for id 42 the result is 31
     * * 1 + 42 = 73.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + teamID.hashCode()
        return result
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * Organization. The ids are compared through the getter, which maps null to 0, and all other
     * fields are ignored.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        val other = obj as Organization?
        if (teamID == null) {
            if (other!!.teamID != null)
                return false
        } else if (teamID != other!!.teamID)
            return false
        return true
    }

    override fun toString(): String {
        return "$teamID , $displayName , $pictureURL"
    }

    /**
     * Returns 0 rather than null when no id is stored; the setter stores whatever it gets,
     * including null.
     */
    var teamID: Int?
        get() = if (mTeamID == null) 0 else mTeamID!!
        set(teamId) {
            mTeamID = teamId
        }

    /**
     * Returns an empty string when the stored name is null or empty by RawTextUtils.isEmpty;
     * description, createdOn and pictureURL follow the same rule.
     */
    var displayName: String?
        get() = if (mDisplayName == null || RawTextUtils.isEmpty(mDisplayName!!)) "" else mDisplayName
        set(displayName) {
            this.mDisplayName = displayName
        }

    val description: String
        get() = if (mDescription == null || RawTextUtils.isEmpty(mDescription!!)) "" else mDescription!!

    val ownerAccountID: Int
        get() = if (mOwnerAccountID == null) 0 else mOwnerAccountID!!

    val createdOn: String
        get() = if (mCreatedOn == null || RawTextUtils.isEmpty(mCreatedOn!!)) "" else mCreatedOn!!

    var pictureURL: String?
        get() = if (mPictureURL == null || RawTextUtils.isEmpty(mPictureURL!!)) "" else mPictureURL
        set(pictureURL) {
            this.mPictureURL = pictureURL
        }

    /**
     * Android finds this object by the name CREATOR and uses it to rebuild instances through the
     * protected Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Organization> {
        override fun createFromParcel(parcel: Parcel): Organization {
            return Organization(parcel)
        }

        override fun newArray(size: Int): Array<Organization?> {
            return arrayOfNulls(size)
        }
    }
}
