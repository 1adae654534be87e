/*
 * Carries a page's total count, parsed from the JSON key total and sent through a Parcel as a
 * single int.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class PageInfo protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("total") val total: Int

    /**
     * Consumes exactly the one int writeToParcel writes. When CollageImagesContainer nests it with
     * writeParcelable, that int follows the class name in the parcel.
     */
    init {
        total = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PageInfo> = object : Parcelable.Creator<PageInfo> {
            override fun createFromParcel(parcel: Parcel): PageInfo {
                return PageInfo(parcel)
            }

            override fun newArray(size: Int): Array<PageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
