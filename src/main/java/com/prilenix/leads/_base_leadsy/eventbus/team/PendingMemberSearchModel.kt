package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * With a protected constructor on a final class, CREATOR is the only way to build this.
 */
class PendingMemberSearchModel protected constructor(`in`: Parcel) : Parcelable {

    val query: String?

    init {
        // The read order must mirror writeToParcel, and a null string reads back as null.
        query = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PendingMemberSearchModel> = object : Parcelable.Creator<PendingMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): PendingMemberSearchModel {
                return PendingMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<PendingMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
