/*
 * Request body that pairs a team ID with a member account ID, both kept as strings under the Gson
 * keys TeamId and MemberAccountId. Android components also pass it to each other as a Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization.team_members

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class NewTeamMemberRequest(teamId: String?, memberAccountId: String?) : Parcelable {
    @SerializedName("TeamId")
    private var TeamId: String? = teamId

    @SerializedName("MemberAccountId")
    private var MemberAccountId: String? = memberAccountId

    /**
     * Reads the two strings in the order writeToParcel writes them, TeamId then MemberAccountId,
     * and passes them to the primary constructor. Swapping either order would swap the two values.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString(), `in`.readString()) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TeamId)
        dest.writeString(MemberAccountId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewTeamMemberRequest> = object : Parcelable.Creator<NewTeamMemberRequest> {
            // Android calls this to rebuild the request from data written by writeToParcel.
            override fun createFromParcel(`in`: Parcel): NewTeamMemberRequest {
                return NewTeamMemberRequest(`in`)
            }

            override fun newArray(size: Int): Array<NewTeamMemberRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
