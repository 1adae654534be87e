/*
 * Holds a page of team members from the JSON keys data and paging, parcelled as a typed list
 * followed by a paging object. The fields are private and exposed through read-only properties,
 * and the class is open. Equality and hashing use only the member list, so two pages with equal
 * items but different paging count as equal.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

open class OrganizationTeamMembers protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("data")
    private val mOrganizationDetails: ArrayList<SectionTeamMembersItemModel>?

    @SerializedName("paging")
    private val mPaging: PagingModel?

    init {
        // The list must be read before paging, matching writeToParcel's order, and it is rebuilt
        // through SectionTeamMembersItemModel.CREATOR.
        mOrganizationDetails = `in`.createTypedArrayList(SectionTeamMembersItemModel.CREATOR)
        // API 33 and above use the typed readParcelable overload; older releases fall back to the
        // class-loader form.
        mPaging = if (Build.VERSION.SDK_INT >= 33) {
            `in`.readParcelable(PagingModel::class.java.classLoader, PagingModel::class.java)
        }
        else {
            `in`.readParcelable(PagingModel::class.java.classLoader)}
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(mOrganizationDetails)
        dest.writeParcelable(mPaging, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Goes through the organizationDetails property; a null list hashes as 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + organizationDetails.hashCode()
        return result
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        val other = obj as OrganizationTeamMembers?
        if (organizationDetails == null) {
            return false
        } else if (other!!.organizationDetails == null || organizationDetails != other.organizationDetails)
            return false
        return true
    }

    override fun toString(): String {
        return "$organizationDetails"
    }

    val organizationDetails: ArrayList<SectionTeamMembersItemModel>?
        get() = mOrganizationDetails

    val paging: PagingModel?
        get() = mPaging

    companion object CREATOR : Parcelable.Creator<OrganizationTeamMembers> {
        override fun createFromParcel(`in`: Parcel): OrganizationTeamMembers {
            return OrganizationTeamMembers(`in`)
        }

        override fun newArray(size: Int): Array<OrganizationTeamMembers?> {
            return arrayOfNulls(size)
        }
    }
}
