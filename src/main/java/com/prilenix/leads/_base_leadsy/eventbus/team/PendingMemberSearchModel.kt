package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * The search query that the team members screen posts to the tab on show; it posts null when the
 * search closes or the tab changes.
 */
class PendingMemberSearchModel(val query: String?) : Parcelable {

    // The read order must mirror writeToParcel, and a null string reads back as null.
    protected constructor(`in`: Parcel) : this(`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PendingMemberSearchModel> = object : Parcelable.Creator<PendingMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): PendingMemberSearchModel {
                return PendingMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<PendingMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
