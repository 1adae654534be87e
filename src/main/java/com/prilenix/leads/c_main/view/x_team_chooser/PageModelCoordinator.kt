/*
 * Carries a position and a team identifier between Android components as a Parcelable. Instances
 * are built only by reading a parcel through CREATOR, and writeToParcel writes the same two ints
 * in the same order that init reads them. The avatar drawable is a plain mutable field set after
 * creation. Two source-retained IntDef annotations limit which int constants may be passed where
 * they are applied.
 */
package com.prilenix.leads.c_main.view.x_team_chooser

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention

class PageModelCoordinator protected constructor(`in`: Parcel) : Parcelable {
    val position: Int

    @PageModelCoordinator.TeamIdentifier
    private val mTeamIdentifier: Int

    // Not written to the parcel
    @DrawableRes
    var avatar: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes position and then the identifier; this order must match the reads in init, or the two
     * values come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(mTeamIdentifier)
    }

    @IntDef(
        TeamIdentifier.RELATION_TEAM_OWNER_TYPE,
        TeamIdentifier.RELATION_TEAM_CONTRIBUTOR_TYPE,
        TeamIdentifier.RELATION_TEAM_OBSERVER_TYPE,
        TeamIdentifier.RELATION_TEAM_ACCOUNT_TYPE,
        TeamIdentifier.RELATION_TEAM_RIGHT_EMPTY,
        TeamIdentifier.RELATION_TEAM_LEFT_EMPTY,
        TeamIdentifier.RELATION_TEAM_EMPTY
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamIdentifier {
        companion object {
            const val RELATION_TEAM_OWNER_TYPE = 0
            const val RELATION_TEAM_CONTRIBUTOR_TYPE = 1
            const val RELATION_TEAM_OBSERVER_TYPE = 2
            const val RELATION_TEAM_ACCOUNT_TYPE = 3
            const val RELATION_TEAM_LEFT_EMPTY = 4
            const val RELATION_TEAM_RIGHT_EMPTY = 5
            /**
             * EMPTY uses -1 so that it stays apart from the 0 to 5 range of the other relation
             * values.
             */
            const val RELATION_TEAM_EMPTY = -1
        }
    }

    @IntDef(
        TeamHolderIdentifier.ORG_ACTIVITY,
        TeamHolderIdentifier.ORG_MEMBERS,
        TeamHolderIdentifier.ACC_FOLLOW,
        TeamHolderIdentifier.ACC_ACTIVITY,
        TeamHolderIdentifier.HOLDER_EMPTY
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class TeamHolderIdentifier {
        companion object {
            const val ORG_ACTIVITY = 0
            const val ORG_MEMBERS = 1
            const val ACC_FOLLOW = 2
            const val ACC_ACTIVITY = 3
            const val HOLDER_EMPTY = -1
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageModelCoordinator> =
            object : Parcelable.Creator<PageModelCoordinator> {
                override fun createFromParcel(`in`: Parcel): PageModelCoordinator {
                    return PageModelCoordinator(`in`)
                }

                override fun newArray(size: Int): Array<PageModelCoordinator?> {
                    return arrayOfNulls(size)
                }
            }
    }

    init {
        position = `in`.readInt()
        mTeamIdentifier = `in`.readInt()
    }
}
