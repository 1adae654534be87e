/*
 * Carries one nullable search query through a Parcel, written and read back as a single string so
 * it can travel in an Intent or Bundle.
 */
package com.prilenix.leads._base_leadsy.eventbus.websites

import android.os.Parcel
import android.os.Parcelable

open class WebsitesSearchModel(
    val query: String?
) : Parcelable {

    /**
     * Reads back the one string that writeToParcel writes, so the two must stay in step if fields
     * are added.
     */
    protected constructor(parcel: Parcel) : this(
        query = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebsitesSearchModel> =
            object : Parcelable.Creator<WebsitesSearchModel> {
                override fun createFromParcel(parcel: Parcel): WebsitesSearchModel {
                    return WebsitesSearchModel(parcel)
                }

                override fun newArray(size: Int): Array<WebsitesSearchModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
