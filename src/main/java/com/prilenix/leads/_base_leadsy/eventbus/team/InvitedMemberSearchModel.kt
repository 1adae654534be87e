package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * The search query that the team members screen posts to the tab on show; it posts null when the
 * search closes or the tab changes.
 */
class InvitedMemberSearchModel(val query: String?) : Parcelable {

    // Must read exactly what writeToParcel writes: one string, which may be null.
    protected constructor(`in`: Parcel) : this(`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<InvitedMemberSearchModel> = object : Parcelable.Creator<InvitedMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): InvitedMemberSearchModel {
                return InvitedMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<InvitedMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
