/*
 * Holds a team, a membership status string and an optional list of team members. Gson fills it
 * from the JSON keys "Team" and "MemberStatus", or the two-argument constructor builds it. It is
 * passed between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * keep the same field order: status, then members, then team.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members.NewTeamMember

open class TeamContainer : Parcelable {
  @SerializedName("Team")
  var team: Team? = null
    /**
     * The setter is private, so team changes only through the constructors or Gson's reflective
     * field assignment.
     */
    private set

  @SerializedName("MemberStatus")
  var memberStatus: String? = null

  var members: ArrayList<NewTeamMember>? = null

  constructor()

  constructor(team: Team?, memberStatus: String?) {
    this.team = team
    this.memberStatus = memberStatus
  }

  protected constructor(`in`: Parcel) {
    memberStatus = `in`.readString()
    // Reads back null when writeTypedList was given a null list.
    members = `in`.createTypedArrayList(NewTeamMember.CREATOR)
    // API 33 adds a type-checked readParcelable overload, and the class-loader-only form is
    // deprecated from then on, so the call is picked by SDK level.
    team = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      `in`.readParcelable(
          Team::class.java.classLoader,
          Team::class.java
      )
    } else {
      `in`.readParcelable(
          Team::class.java.classLoader
      )
    }
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Same order as read by the Parcel constructor
    dest.writeString(memberStatus)
    dest.writeTypedList(members)
    dest.writeParcelable(team, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TeamContainer> = object : Parcelable.Creator<TeamContainer> {
      override fun createFromParcel(`in`: Parcel): TeamContainer? {
        return TeamContainer(`in`)
      }

      override fun newArray(size: Int): Array<TeamContainer?> {
        return arrayOfNulls(size)
      }
    }
  }
}
