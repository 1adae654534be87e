/*
 * Carries an optional domain string and implements Parcelable with two constructors: one takes the
 * value directly for normal use, and one takes a Parcel for CREATOR to rebuild the object.
 */
package com.prilenix.leads._base_leadsy.eventbus.organization

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class SendNeedUpdateOrganizations : Parcelable {
    val domain: String?

    constructor(_domain: String?) {
        domain = _domain
    }

    /**
     * Reads the single string that writeToParcel writes; Parcel string handling returns a null
     * domain as null.
     */
    protected constructor(`in`: Parcel) {
        domain = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(domain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendNeedUpdateOrganizations> = object : Parcelable.Creator<SendNeedUpdateOrganizations> {
            override fun createFromParcel(`in`: Parcel): SendNeedUpdateOrganizations {
                return SendNeedUpdateOrganizations(`in`)
            }

            override fun newArray(size: Int): Array<SendNeedUpdateOrganizations?> {
                return arrayOfNulls(size)
            }
        }
    }
}
