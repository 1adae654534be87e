/*
 * Wraps a single Organization under the JSON key team and parcels it as one nested Parcelable.
 * Equality compares the wrapped organizations' team ids, which fits Organization's id-based
 * hashCode that this class reuses.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrganizationTeam protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("team")
    val organization: Organization?

    init {
        // The typed overload needs API 33; both paths read what writeParcelable stored, including
        // its null marker.
        organization = if (Build.VERSION.SDK_INT >= 33) {
            `in`.readParcelable(Organization::class.java.classLoader, Organization::class.java)
        }
        else {
            `in`.readParcelable(Organization::class.java.classLoader)}
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(organization, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        // A null organization hashes as 31 * 1 + 0 = 31, because Kotlin's hashCode on a null
        // reference returns 0.
        result = prime * result + organization.hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        val other = obj as OrganizationTeam?
        if (organization == null) {
            return false
        } else if (other!!.organization == null || organization.teamID != other.organization!!.teamID)
            return false
        return true
    }

    override fun toString(): String {
        return "$organization"
    }

    companion object CREATOR : Parcelable.Creator<OrganizationTeam> {
        override fun createFromParcel(`in`: Parcel): OrganizationTeam {
            return OrganizationTeam(`in`)
        }

        override fun newArray(size: Int): Array<OrganizationTeam?> {
            return arrayOfNulls(size)
        }
    }
}
