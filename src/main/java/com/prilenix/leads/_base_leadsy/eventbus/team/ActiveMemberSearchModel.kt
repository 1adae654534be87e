package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * This final class can only be built from a Parcel, so CREATOR is the only way to get an instance.
 */
class ActiveMemberSearchModel protected constructor(`in`: Parcel) : Parcelable {

    val query: String?

    init {
        // query is nullable because writeString also accepts null.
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
        val CREATOR: Parcelable.Creator<ActiveMemberSearchModel> = object : Parcelable.Creator<ActiveMemberSearchModel> {
            override fun createFromParcel(`in`: Parcel): ActiveMemberSearchModel {
                return ActiveMemberSearchModel(`in`)
            }

            override fun newArray(size: Int): Array<ActiveMemberSearchModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
