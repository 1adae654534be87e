/*
 * Holds a page of possible members from the JSON keys data and paging, and is also parcelable. The
 * list is written with writeTypedList and read back through OrgMembersItemModel.CREATOR, followed
 * by the paging object, so both sides must keep that order. Equality and hashing depend only on
 * the member list.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.account.PagingModel

class OrganizationPossibleMembers protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("data")
    val organizationMembers: ArrayList<OrgMembersItemModel>?

    @SerializedName("paging")
    val paging: PagingModel?

    init {
        organizationMembers = `in`.createTypedArrayList(OrgMembersItemModel.CREATOR)
        // The typed readParcelable overload exists only from API 33, so older devices use the
        // class-loader form. Both read the class name that writeParcelable stored, or null when
        // paging was null.
        paging = if (Build.VERSION.SDK_INT >= 33) {
            `in`.readParcelable(PagingModel::class.java.classLoader, PagingModel::class.java)
        }
        else {
            `in`.readParcelable(PagingModel::class.java.classLoader)}
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(organizationMembers)
        dest.writeParcelable(paging, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Kotlin's hashCode on a null reference gives 0, so a null list yields 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        val prime = 31
        var result = 1
        result = prime * result + organizationMembers.hashCode()
        return result
    }

    /**
     * Lists are compared with ArrayList equality, meaning element by element through each item's
     * equals; paging plays no part.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj)
            return true
        if (obj == null)
            return false
        if (javaClass != obj.javaClass)
            return false
        val other = obj as OrganizationPossibleMembers?
        if (organizationMembers == null) {
            return false
        } else if (other!!.organizationMembers == null || organizationMembers != other.organizationMembers)
            return false
        return true
    }

    override fun toString(): String {
        return "$organizationMembers"
    }

    companion object CREATOR : Parcelable.Creator<OrganizationPossibleMembers> {
        override fun createFromParcel(`in`: Parcel): OrganizationPossibleMembers {
            return OrganizationPossibleMembers(`in`)
        }

        override fun newArray(size: Int): Array<OrganizationPossibleMembers?> {
            return arrayOfNulls(size)
        }
    }
}
