/*
 * Wraps one optional Team so it can travel in a Parcel, and hands the Team's own parceling to
 * writeParcelable and readParcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class LeaveTeamModel(val teamItemAction: Team?) : Parcelable {

    /**
     * On API 33 (TIRAMISU) and later, the class-typed readParcelable overload is used; on older
     * releases the untyped one is used. Both use Team's class loader and return null when a null
     * Team was written.
     */
    protected constructor(`in`: Parcel) :
            this(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    `in`.readParcelable(Team::class.java.classLoader, Team::class.java)
                else
                    `in`.readParcelable(Team::class.java.classLoader)
            )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null Team is written as a null marker, so the read side gets null back.
        dest.writeParcelable(teamItemAction, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveTeamModel?> = object : Parcelable.Creator<LeaveTeamModel?> {
            override fun createFromParcel(`in`: Parcel): LeaveTeamModel? {
                return LeaveTeamModel(`in`)
            }

            override fun newArray(size: Int): Array<LeaveTeamModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
