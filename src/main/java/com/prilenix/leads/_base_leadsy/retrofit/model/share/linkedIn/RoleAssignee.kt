/*
 * Holds localized first and last name strings, which Gson maps from JSON, and makes them
 * Parcelable so that ElementsItem can nest a RoleAssignee inside its own parcel. The last name is
 * written and read before the first name.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

open class RoleAssignee : Parcelable {
    @SerializedName("localizedLastName")
    val localizedLastName: String?

    @SerializedName("localizedFirstName")
    val localizedFirstName: String?

    protected constructor(`in`: Parcel) {
        // The last name comes first to match writeToParcel. Reversing only one side would swap the
        // two names after a round trip.
        localizedLastName = `in`.readString()
        localizedFirstName = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localizedLastName)
        dest.writeString(localizedFirstName)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<RoleAssignee?> = object : Creator<RoleAssignee?> {
            // ElementsItem's readParcelable reaches this factory when it rebuilds its nested
            // roleAssignee.
            override fun createFromParcel(`in`: Parcel): RoleAssignee? {
                return RoleAssignee(`in`)
            }

            override fun newArray(size: Int): Array<RoleAssignee?> {
                return arrayOfNulls(size)
            }
        }
    }
}
