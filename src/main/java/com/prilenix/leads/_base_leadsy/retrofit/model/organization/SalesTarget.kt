/*
 * Holds one sales target from JSON, read through Gson's SerializedName keys, and lets it travel
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel must handle
 * the fields in the same order, and each nullable Int carries a presence byte before it. CREATOR
 * turns parcels back into objects through that constructor. The getters turn missing strings into
 * empty strings and missing amounts into 0.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

open class SalesTarget : Parcelable {

  @SerializedName("accountSalesTargetID")
  private var mAccountSalesTargetID: Int? = null
  @SerializedName("displayNameLocalizationKey")
  private val mDisplayNameLocalizationKey: String?
  @SerializedName("displayName")
  private var mDisplayName: String? = null
  @SerializedName("description")
  private val mDescription: String?
  @SerializedName("currentAmount")
  private var mCurrentAmount: Int? = null
  @SerializedName("targetAmount")
  private var mTargetAmount: Int? = null

  /**
   * Reads the fields in exactly the order writeToParcel writes them. A presence byte of 0 means no
   * Int follows, so reading one anyway would shift every later field.
   */
  protected constructor(`in`: Parcel) {
    if (`in`.readByte()
        .toInt() == 0) {
      mAccountSalesTargetID = null
    } else {
      mAccountSalesTargetID = `in`.readInt()
    }
    mDisplayNameLocalizationKey = `in`.readString()
    mDisplayName = `in`.readString()
    mDescription = `in`.readString()
    if (`in`.readByte()
        .toInt() == 0) {
      mCurrentAmount = null
    } else {
      mCurrentAmount = `in`.readInt()
    }
    if (`in`.readByte()
        .toInt() == 0) {
      mTargetAmount = null
    } else {
      mTargetAmount = `in`.readInt()
    }
  }

  /**
   * Each nullable Int is written as a flag byte and then its value. For example, mCurrentAmount =
   * 250 writes byte 1 then int 250, while null writes only a 0 byte. writeString carries nulls by
   * itself.
   */
  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) {
    if (mAccountSalesTargetID == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mAccountSalesTargetID!!)
    }
    dest.writeString(mDisplayNameLocalizationKey)
    dest.writeString(mDisplayName)
    dest.writeString(mDescription)
    if (mCurrentAmount == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mCurrentAmount!!)
    }
    if (mTargetAmount == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(mTargetAmount!!)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Unwraps with !!, so this throws instead of giving a default when the JSON had no
   * accountSalesTargetID.
   */
  val accountSalesTargetID: Int
    get() = mAccountSalesTargetID!!

  var displayName: String?
    get() = if (RawTextUtils.isEmpty(mDisplayName)) {
      ""
    } else mDisplayName
    set(value) {
      mDisplayName = value
    }

  val description: String
    get() = if (RawTextUtils.isEmpty(mDescription)) {
      ""
    } else mDescription!!

  /**
   * The type is Int?, but the getter returns 0 for a missing amount, so a null set here reads back
   * as 0.
   */
  var currentAmount: Int?
    get() = mCurrentAmount ?: 0
    set(value) {
      mCurrentAmount = value
    }

  var targetAmount: Int?
    get() = mTargetAmount ?: 0
    set(value) {
      mTargetAmount = value
    }

  val displayNameLocalizationKey: String
    get() = if (RawTextUtils.isEmpty(mDisplayNameLocalizationKey)) {
      ""
    } else mDisplayNameLocalizationKey!!

  companion object {

    @JvmField val CREATOR: Parcelable.Creator<SalesTarget> = object : Parcelable.Creator<SalesTarget> {
      override fun createFromParcel(`in`: Parcel): SalesTarget {
        return SalesTarget(`in`)
      }

      override fun newArray(size: Int): Array<SalesTarget?> {
        return arrayOfNulls(size)
      }
    }
  }

}
