package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * Instances come only from a Parcel through CREATOR, because the constructor is protected and the
 * class is final.
 */
class InvitedMemberSearchModel protected constructor(`in`: Parcel) : Parcelable {

    val query: String?

    init {
        // Must read exactly what writeToParcel writes: one string, which may be null.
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
        val CREATOR: Parcelable.Creator<InvitedMemberSearchModel> = object : Parcelable.Creator<InvitedMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): InvitedMemberSearchModel {
                return InvitedMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<InvitedMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
