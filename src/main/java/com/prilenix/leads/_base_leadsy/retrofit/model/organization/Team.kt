/*
 * Represents a team read from JSON through Gson keys and passed between Android components as a
 * Parcelable. writeToParcel writes the constructor parameters in the order they are declared, with
 * Booleans stored as ints. Creator reads them back in that same order and calls the constructor
 * positionally, so adding or moving a field needs matching changes in both places. sharedContent
 * defaults to false and is carried through the parcel like the other fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kom.raw.base_app.utilits.RawTextUtils

class Team(
    @SerializedName("TeamId") val teamId: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("IsPrivate") val isIsPrivate: Boolean,
    @SerializedName("OwnerAccountId") val ownerAccountId: Int,
    @SerializedName("OrganizationId") private val organizationId: String?,
    @SerializedName("ChatId") private val chatId: String?,
    @SerializedName("UpdatedOn") private val updatedOn: String?,
    @SerializedName("CreatedOn") val createdOn: String?,
    var sharedContent: Boolean = false
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(teamId)
    writeString(name)
    writeString(imageUrl)
    // Booleans are stored as ints, 1 for true and 0 for false, and Creator reads any non-zero int
    // back as true.
    writeInt(if (isIsPrivate) 1 else 0)
    writeInt(ownerAccountId)
    writeString(organizationId)
    writeString(chatId)
    writeString(updatedOn)
    writeString(createdOn)
    writeInt(if (sharedContent) 1 else 0)
  }

  /**
   * Tests the URL the caller passes in, not the team's own imageUrl. For example, an empty string
   * or any URL containing "account-circle" returns true.
   */
  fun isDefaultAvatar(url: String): Boolean {
    return RawTextUtils.isEmpty(url) || url.contains("account-circle")
  }

  class Creator : Parcelable.Creator<Team> {
    override fun createFromParcel(parcel: Parcel): Team = with(parcel) {
      Team(
          readString(), readString(), readString(), readInt() != 0,
          readInt(), readString(), readString(), readString(), readString(), readInt() != 0
      )
    }

    override fun newArray(i: Int): Array<Team?> = arrayOfNulls(i)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<Team> = Creator()
  }
}
