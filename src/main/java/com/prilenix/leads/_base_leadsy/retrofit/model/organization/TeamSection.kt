/*
 * Models a team section, the grouping that holds TeamContent cards, with metadata mapped from JSON
 * and a contents list that has no JSON key. Sections arrive through Gson or the Parcel
 * constructor, or are created locally from a name and description, which also starts an empty
 * contents list. writeToParcel and the Parcel constructor share one field order that ends with the
 * cards, which are parceled through TeamContent.CREATOR.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kom.raw.base_app.utilits.RawTextUtils

/**
 * ТЕЙМ КОНТЕНТ = ЭТО КАРТОЧКА. В СЕКЦИЯХ КАРТОЧКИ ()
 * ТЕЙМ СЕКШОН = ЭТО РАЗДЕЛ, В КОТОРОМ НАХОДЯТСЯ КАРТОЧКИ.
 */
class TeamSection : Parcelable {
  @SerializedName("IsDefault")
  private var isDefault: Boolean? = null

  @SerializedName("Description")
  private var description: String? = null

  @SerializedName("AcceptContentType")
  private var acceptContentType: String? = null

  @SerializedName("UpdatedOn")
  private var updatedOn: String? = null

  @SerializedName("OrderIndex")
  private var orderIndex: Int? = null

  @SerializedName("CreatedOn")
  private var createdOn: String? = null

  @SerializedName("TeamId")
  private var teamId: String? = null

  @SerializedName("TeamSectionId")
  private var teamSectionId: String? = null

  @SerializedName("Name")
  private var name: String? = null

  /**
   * Must be non-null before addContentItem or addTeamContentSection, which dereference it with !!.
   * The name and description constructor and initContentsArray make sure of that.
   */
  private var contents: ArrayList<TeamContent>? = null

  protected constructor(`in`: Parcel) {
    // The byte encodes three states: 0 is null, 1 is true and 2 is false; any other nonzero byte
    // also reads as false.
    val tmpIsDefault = `in`.readByte().toInt()
    isDefault = if (tmpIsDefault == 0) null else tmpIsDefault == 1
    description = `in`.readString()
    acceptContentType = `in`.readString()
    updatedOn = `in`.readString()
    // A flag byte comes first, then the int if the flag is nonzero, as written by writeToParcel.
    orderIndex = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
    createdOn = `in`.readString()
    teamId = `in`.readString()
    teamSectionId = `in`.readString()
    name = `in`.readString()
    // Read last, matching writeTypedList in writeToParcel; a null list written there comes back as
    // null.
    contents = `in`.createTypedArrayList(TeamContent.CREATOR)
  }

  fun getDescription(): String {
    return if (RawTextUtils.isEmpty(description)) "" else description!!
  }

  fun getCreatedOn(): String {
    return if (RawTextUtils.isEmpty(createdOn)) "" else createdOn!!
  }

  fun getTeamId(): String {
    return if (RawTextUtils.isEmpty(teamId)) "" else teamId!!
  }

  fun getTeamSectionId(): String {
    return if (RawTextUtils.isEmpty(teamSectionId)) "" else teamSectionId!!
  }

  fun getName(): String {
    return if (RawTextUtils.isEmpty(name)) "" else name!!
  }

  fun getContents(): ArrayList<TeamContent> {
    // A null list yields a new empty list that is not stored, so items added to it are lost; call
    // initContentsArray first to keep additions.
    return if (contents == null) ArrayList() else contents!!
  }

  fun setContents(teamContents: ArrayList<TeamContent>?) {
    contents = teamContents
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // For example, false writes 2, so the reader's == 1 test restores false and the 0 case
    // restores null.
    dest.writeByte((if (isDefault == null) 0 else if (isDefault == true) 1 else 2).toByte())
    dest.writeString(description)
    dest.writeString(acceptContentType)
    dest.writeString(updatedOn)
    if (orderIndex == null) {
      dest.writeByte(0.toByte())
    } else {
      dest.writeByte(1.toByte())
      dest.writeInt(orderIndex!!)
    }
    dest.writeString(createdOn)
    dest.writeString(teamId)
    dest.writeString(teamSectionId)
    dest.writeString(name)
    dest.writeTypedList(contents)
  }

  override fun describeContents(): Int {
    return 0
  }

  fun addContentItem(content: TeamContent) {
    contents!!.add(content)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TeamSection> = object : Parcelable.Creator<TeamSection> {
      override fun createFromParcel(`in`: Parcel): TeamSection? {
        return TeamSection(`in`)
      }

      override fun newArray(size: Int): Array<TeamSection?> {
        return arrayOfNulls(size)
      }
    }
  }

  constructor(name: String?, description: String?) {
    this.description = description
    this.name = name
    contents = ArrayList()
  }


  fun initContentsArray() {
    // Replaces any existing list, discarding cards already added.
    contents = ArrayList<TeamContent>()
  }

  fun addTeamContentSection(content: TeamContent) {
    // Does the same as addContentItem.
    contents!!.add(content)
  }
}
