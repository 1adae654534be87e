/*
 * Describes one team member entry in a sectioned list, filled from JSON through Gson keys and
 * passed between Android components as a Parcelable. It extends BaseSectionItemModel, whose parcel
 * constructor and writeToParcel run first. The parcel therefore holds the base part and then this
 * class's fields, in an order the Parcel constructor must match. Getters give defaults for missing
 * values: -1 for IDs, 0 for points and rank, and empty strings for text. equals and hashCode both
 * use account ID, team ID and nickname, so they agree on which fields identify a member.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class SectionTeamMembersItemModel : BaseSectionItemModel, Parcelable {

  @SerializedName("accountID")
  private var mAccountID: Int? = null
  @SerializedName("teamID")
  private var mTeamID: Int? = null
  @SerializedName("displayName")
  private var mDisplayName: String? = null
  @SerializedName("pictureURL")
  private var mPictureURL: String? = null
  @SerializedName("nickname")
  private var mNickname: String? = null
  @SerializedName("totalPoints")
  private var mTotalPoints: Int? = null
  @SerializedName("monthlyPoints")
  private var mMonthlyPoints: Int? = null
  @SerializedName("organizationRank")
  private var mOrganizationRank: Int? = null
  @SerializedName("teamRank")
  private var mTeamRank: Int? = null
  @SerializedName("isConfirmed")
  private var mIsConfirmed = false
  @SerializedName("relationType")
  private var mRelationType: Int? = null
  @SerializedName("totalMembersCount")
  private var mTotalMembersCount: Int? = null
  @SerializedName("connectionRelationType")
  private var mConnectionRelationType: Int? = null
  @SerializedName("ownerNickname")
  private var mOwnerNickname: String? = null
  @SerializedName("requestedOn")
  private var mRequestedOn: String? = null

  /**
   * Passes 1 to BaseSectionItemModel. The JSON-backed fields start as null, or false for
   * mIsConfirmed, until Gson or the setters fill them.
   */
  constructor() : super(1) {}
  /**
   * super(`in`) reads the base class's share of the parcel first. The reads below then follow
   * writeToParcel field by field, and each nullable Int is guarded by a presence byte.
   */
  protected constructor(`in`: Parcel) : super(`in`) {
    if (`in`.readByte()
        .toInt() == 0) {
      mAccountID = null
    } else {
      mAccountID = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mTeamID = null
    } else {
      mTeamID = `in`.readInt()
    }
    mDisplayName = `in`.readString()
    mPictureURL = `in`.readString()
    mNickname = `in`.readString()
    if (`in`.readByte()
        .toInt() == 0) {
      mTotalPoints = null
    } else {
      mTotalPoints = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mMonthlyPoints = null
    } else {
      mMonthlyPoints = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mOrganizationRank = null
    } else {
      mOrganizationRank = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mTeamRank = null
    } else {
      mTeamRank = `in`.readInt()
    }
    // mIsConfirmed is a plain Boolean stored as one byte with no presence flag, and any non-zero
    // byte reads as true.
    mIsConfirmed = `in`.readByte()
        .toInt() != 0
    if (`in`.readByte()
        .toInt() == 0) {
      mRelationType = null
    } else {
      mRelationType = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mTotalMembersCount = null
    } else {
      mTotalMembersCount = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mConnectionRelationType = null
    } else {
      mConnectionRelationType = `in`.readInt()
    }
    mOwnerNickname = `in`.readString()
    mRequestedOn = `in`.readString()
  }

  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    // The base fields must come first because the Parcel constructor reads them first, through
    // super(`in`).
    super.writeToParcel(dest, flags)
    if (mAccountID == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mAccountID!!)
    }
    if (mTeamID == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mTeamID!!)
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
    if (mOrganizationRank == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mOrganizationRank!!)
    }
    if (mTeamRank == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mTeamRank!!)
    }
    dest.writeByte((if (mIsConfirmed) 1 else 0).toByte())
    if (mRelationType == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mRelationType!!)
    }
    if (mTotalMembersCount == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mTotalMembersCount!!)
    }
    if (mConnectionRelationType == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mConnectionRelationType!!)
    }
    dest.writeString(mOwnerNickname)
    dest.writeString(mRequestedOn)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Returns mId, inherited from BaseSectionItemModel, not mAccountID or mTeamID.
   */
  override val id: Int
    get() = mId

  /**
   * A missing account ID comes back as -1 rather than null.
   */
  fun getAccountID(): Int {
    return if (mAccountID == null) -1 else mAccountID!!
  }

  /**
   * The return type is Int?, yet a missing mTeamID comes back as -1, not null.
   */
  fun getTeamID(): Int? {
    return if (mTeamID == null) -1 else mTeamID
  }

  fun getDisplayName(): String {
    return if (RawTextUtils.isEmpty(mDisplayName)) {
      ""
    } else mDisplayName!!
  }

  fun getPictureURL(): String {
    return if (RawTextUtils.isEmpty(mPictureURL)) {
      ""
    } else mPictureURL!!
  }

  fun getNickname(): String {
    return if (RawTextUtils.isEmpty(mNickname)) {
      ""
    } else mNickname!!
  }

  fun getMonthlyPoints(): Int {
    return mMonthlyPoints ?: 0
  }

  fun getTeamRank(): Int {
    return mTeamRank ?: 0
  }

  fun getRequestedOn(): String {
    return if (RawTextUtils.isEmpty(mRequestedOn)) {
      ""
    } else mRequestedOn!!
  }

  fun setPictureURL(pictureURL: String?) {
    this.mPictureURL = pictureURL
  }

  fun setNickname(nickname: String?) {
    this.mNickname = nickname
  }

  /**
   * Two entries are equal when they are the same runtime class and match on account ID, team ID
   * and nickname. The comparison goes through the getters, so missing values compare as their
   * defaults. For example, two entries with no accountID both give -1 and can still match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null) return false

    if (javaClass != other.javaClass) return false

    if(getTeamID() != null){
      val model = other as SectionTeamMembersItemModel?
      return model!!.getTeamID() != null &&
          getAccountID() == model.getAccountID() &&
          getTeamID() == model.getTeamID() &&
          getNickname() == model.getNickname()
    }else{
      return false
    }

  }

  /**
   * Mixes the same three values as equals, using the multiplier 31. For example, account 5, team 2
   * and nickname "" give 31*1+5 = 36, then 31*36+2 = 1118, then 31*1118+0 = 34658.
   */
  override fun hashCode(): Int {
    val prime = 31
    var result = 1
    result = prime * result + getAccountID()
    result = prime * result + if (getTeamID() == null) 0 else getTeamID().hashCode()
    result = prime * result + getNickname().hashCode()
    return result
  }

  /**
   * Shows only team ID, display name and picture URL, using the getters' defaults. When all three
   * are missing the result is "-1 ,  , ".
   */
  override fun toString(): String {
    return "${getTeamID()} , ${getDisplayName()} , ${getPictureURL()}"
  }

  companion object {

    /**
     * Rebuilds instances through the protected Parcel constructor, so every unparcelled copy
     * depends on the read order there.
     */
    @JvmField val CREATOR: Parcelable.Creator<SectionTeamMembersItemModel> = object : Parcelable.Creator<SectionTeamMembersItemModel> {
      override fun createFromParcel(`in`: Parcel): SectionTeamMembersItemModel {
        return SectionTeamMembersItemModel(`in`)
      }

      override fun newArray(size: Int): Array<SectionTeamMembersItemModel?> {
        return arrayOfNulls(size)
      }
    }
  }
}
