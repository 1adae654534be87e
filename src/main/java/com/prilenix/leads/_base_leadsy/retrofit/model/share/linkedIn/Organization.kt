/*
 * Holds one localizedName string, which Gson maps from JSON, and makes it Parcelable so that
 * ElementsItem can nest it with writeParcelable and readParcelable. Its parcel holds just that one
 * string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

open class Organization : Parcelable {
    @SerializedName("localizedName")
    val localizedName: String?

    protected constructor(`in`: Parcel) {
        // Reads the single string that writeToParcel writes, and a null written there reads back
        // as null.
        localizedName = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(localizedName)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Organization?> = object : Creator<Organization?> {
            // ElementsItem's readParcelable ends up here to rebuild the nested organization.
            override fun createFromParcel(`in`: Parcel): Organization? {
                return Organization(`in`)
            }

            override fun newArray(size: Int): Array<Organization?> {
                return arrayOfNulls(size)
            }
        }
    }
}
