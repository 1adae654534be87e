package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * The search query that the team members screen posts to the tab on show; it posts null when the
 * search closes or the tab changes.
 */
class ActiveMemberSearchModel(val query: String?) : Parcelable {

    // query is nullable because writeString also accepts null.
    protected constructor(`in`: Parcel) : this(`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActiveMemberSearchModel> = object : Parcelable.Creator<ActiveMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): ActiveMemberSearchModel {
                return ActiveMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<ActiveMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
