/*
 * Models one entry of a JSON "elements" array: Gson maps its fields from JSON, and the class
 * travels between Android components as a Parcelable. writeToParcel writes four strings first,
 * then the nested Organization and RoleAssignee objects. The Parcel constructor reads them back in
 * exactly that order, so the two sequences must always change together. The nested objects are
 * flattened through their own writeToParcel and rebuilt through their CREATORs.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

open class ElementsItem : Parcelable {
    @SerializedName("role")
    private val role: String?

    @SerializedName("roleAssignee")
    private val roleAssigneeURN: String?

    @SerializedName("state")
    val state: String?

    @SerializedName("organization")
    val organizationURN: String?

    @SerializedName("organization~")
    val organization: Organization?

    @SerializedName("roleAssignee~")
    private val roleAssignee: RoleAssignee?

    protected constructor(`in`: Parcel) {
        // Parcel values carry no names, so these reads must mirror writeToParcel's order: the four
        // strings first, then the two nested parcelables.
        role = `in`.readString()
        roleAssigneeURN = `in`.readString()
        state = `in`.readString()
        organizationURN = `in`.readString()
        // From API 33 (TIRAMISU) the typed readParcelable overload is used, and older versions
        // fall back to the class-loader-only form. A null written by writeParcelable reads back as
        // null.
        organization = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `in`.readParcelable(Organization::class.java.classLoader, Organization::class.java)
        } else {
            `in`.readParcelable(Organization::class.java.classLoader)
        }

        roleAssignee = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            `in`.readParcelable(RoleAssignee::class.java.classLoader, RoleAssignee::class.java)
        } else {
            `in`.readParcelable(RoleAssignee::class.java.classLoader)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(role)
        dest.writeString(roleAssigneeURN)
        dest.writeString(state)
        dest.writeString(organizationURN)
        dest.writeParcelable(organization, flags)
        dest.writeParcelable(roleAssignee, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ElementsItem?> = object : Creator<ElementsItem?> {
            // Android calls this through the static CREATOR field to rebuild an item, and it
            // simply delegates to the protected Parcel constructor.
            override fun createFromParcel(`in`: Parcel): ElementsItem? {
                return ElementsItem(`in`)
            }

            override fun newArray(size: Int): Array<ElementsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
