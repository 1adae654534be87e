/*
 * Carries an optional external principal id that Gson serializes under externalPrincipalId and
 * that Android parcels as one string; the class is open so subclasses can extend both the JSON and
 * the parcel layout.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class BaseEventActionParameters(
        @field:SerializedName("externalPrincipalId") private val externalPrincipalId: String?
) : Parcelable {

    protected constructor(`in`: Parcel) : this(`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Subclasses read and write their own values after this string, so it must remain the
        // first entry in the parcel.
        dest.writeString(externalPrincipalId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BaseEventActionParameters> = object : Parcelable.Creator<BaseEventActionParameters> {
            override fun createFromParcel(`in`: Parcel): BaseEventActionParameters {
                return BaseEventActionParameters(`in`)
            }

            override fun newArray(size: Int): Array<BaseEventActionParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
