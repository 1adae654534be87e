/*
 * Models one organization member read from JSON and passed between components as a Parcelable.
 * Nullable raw fields sit behind getters that turn missing values into "" or 0. Equality, hashing
 * and toString look only at nickname, picture URL and display name through those getters, so
 * members that differ only in ids or points compare equal. Parceling writes each nullable Int as a
 * presence byte plus a value and each string directly, and the Parcel constructor mirrors that
 * order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class OrgMembersItemModel : Parcelable {
    @SerializedName("organizationID")
    private var mOrganizationID: Int? = null

    @SerializedName("organizationRank")
    private var mOrganizationRank: Int? = null

    @SerializedName("organizationMembersCount")
    private var mOrganizationMembersCount: Int? = null

    @SerializedName("accountID")
    private var mAccountID: Int? = null

    @SerializedName("displayName")
    private val mDisplayName: String?

    @SerializedName("pictureURL")
    private var mPictureURL: String? = null

    @SerializedName("nickname")
    private var mNickname: String? = null

    @SerializedName("totalPoints")
    private var mTotalPoints: Int? = null

    @SerializedName("monthlyPoints")
    private var mMonthlyPoints: Int? = null

    /**
     * This field is not written to the parcel, so an item rebuilt from a Parcel always starts
     * checked.
     */
    var isChecked = true

    /**
     * Each Int is preceded by a byte: 0 means null with no int after it, and any other value means
     * an int follows. The order must match writeToParcel field for field.
     */
    protected constructor(`in`: Parcel) {
        mOrganizationID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mOrganizationRank = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mOrganizationMembersCount = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mAccountID = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mDisplayName = `in`.readString()
        mPictureURL = `in`.readString()
        mNickname = `in`.readString()
        mTotalPoints = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        mMonthlyPoints = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    }

    /**
     * Uses the normalized getters, so a null nickname and an empty one hash alike. When all three
     * values are "", each hashCode is 0 and the result is 31*31*31 = 29791.
     */
    override fun hashCode(): Int {
        var result = 1
        val prime = 31
        result = prime * result + getNickname().hashCode()
        result = prime * result + getPictureURL().hashCode()
        result = prime * result + displayName.hashCode()
        return result
    }

    /**
     * Matches hashCode by comparing the same three normalized strings, and it also requires the
     * exact same runtime class.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj == null || javaClass != obj.javaClass) return false
        val other = obj as OrgMembersItemModel?
        return getNickname() == other!!.getNickname()
                && getPictureURL() == other.getPictureURL() && displayName == other.displayName
    }

    override fun toString(): String {
        return getNickname() + " , " + getPictureURL()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes presence byte 1 followed by the int, or 0 alone for null, matching the
        // constructor's reads.
        if (mOrganizationID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mOrganizationID!!)
        }
        if (mOrganizationRank == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mOrganizationRank!!)
        }
        if (mOrganizationMembersCount == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mOrganizationMembersCount!!)
        }
        if (mAccountID == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mAccountID!!)
        }
        dest.writeString(mDisplayName)
        dest.writeString(mPictureURL)
        dest.writeString(mNickname)
        if (mTotalPoints == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mTotalPoints!!)
        }
        if (mMonthlyPoints == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(mMonthlyPoints!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True when RawTextUtils.isEmpty reports the URL empty or when the URL contains the substring
     * account-circle.
     */
    val isDefaultAvatar: Boolean
        get() = RawTextUtils.isEmpty(mPictureURL) || mPictureURL!!.contains("account-circle")

    /**
     * A missing account id reads as 0.
     */
    val accountID: Int
        get() = if (mAccountID == null) 0 else mAccountID!!

    /**
     * Returns "" whenever RawTextUtils.isEmpty reports the raw name empty, so callers never get
     * null.
     */
    val displayName: String
        get() = if (RawTextUtils.isEmpty(mDisplayName)) "" else mDisplayName!!

    fun getPictureURL(): String {
        return if (RawTextUtils.isEmpty(mPictureURL)) "" else mPictureURL!!
    }

    fun setPictureURL(pictureURL: String?) {
        mPictureURL = pictureURL
    }

    fun getNickname(): String {
        return if (RawTextUtils.isEmpty(mNickname)) "" else mNickname!!
    }

    fun setNickname(nickname: String?) {
        mNickname = nickname
    }

    fun getInitials(): String {
        // выбираем первые буквы слов в отображаемом имени
        var initials = ""
        try {
            val display = displayName
            if (!RawTextUtils.isEmpty(display)) {
                // Splits on single spaces only, so consecutive spaces produce empty pieces.
                val split = display.split(" ").toTypedArray()
                // For more than two pieces, the counter i limits the result to the first letters
                // of the first two non-empty pieces, separated by a space. For example, "Anna
                // Maria Lopez" gives "A M".
                if (split.size > 2) {
                    val builder = StringBuilder()
                    var i = 2
                    for (s in split) {
                        if (!RawTextUtils.isEmpty(s)) {
                            i--
                            if (builder.length > 0) builder.append(" ")
                            builder.append(s[0])
                            if (i == 0) break
                        }
                    }
                    initials = builder.toString()
                } else if (split.size == 2) {
                    // For exactly two pieces, "Anna Lopez" gives "A L". With "Anna " the second
                    // piece is empty, so indexing it throws, and the catch leaves the result as
                    // "".
                    initials = split[0][0].toString() + " " + split[1][0]
                } else if (split.size == 1) {
                    // For one piece, the result is just its first character, so "Anna" gives "A".
                    initials = split[0][0].toString() + ""
                }
            }
        } catch (e: Throwable) {
            // Any exception is printed and the method returns "", because every assignment to
            // initials comes after the step that can throw.
            e.printStackTrace()
        }
        return initials
    }

    companion object {
        /**
         * CREATOR is typed non-null, but newArray still returns an array of nulls for the caller
         * to fill.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrgMembersItemModel> = object : Parcelable.Creator<OrgMembersItemModel> {
            override fun createFromParcel(`in`: Parcel): OrgMembersItemModel {
                return OrgMembersItemModel(`in`)
            }

            override fun newArray(size: Int): Array<OrgMembersItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
