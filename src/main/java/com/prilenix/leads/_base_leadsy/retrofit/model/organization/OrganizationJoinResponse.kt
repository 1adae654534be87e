/*
 * Holds the result of a join attempt, read from the JSON keys isForbidden and isJoined and
 * parcelled as two tri-state bytes.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OrganizationJoinResponse protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("isForbidden")
    private val mIsForbidden: Boolean?

    @SerializedName("isJoined")
    private val mIsJoined: Boolean?

    init {
        // 0 means null, 1 means true and any other byte means false; writeToParcel writes false as
        // 2 to keep 0 for null, and both sides must keep forbidden before joined.
        mIsForbidden = when(`in`.readByte()) {
            0.toByte() -> null
            1.toByte() -> true
            else -> false
        }
        mIsJoined = when(`in`.readByte()) {
            0.toByte() -> null
            1.toByte() -> true
            else -> false
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte(
            when(mIsForbidden) {
                true -> 1
                false -> 2
                else -> {0}
                }
        )
        dest.writeByte(
            when(mIsJoined) {
                true -> 1
                false -> 2
                else -> {0}
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing value reads as false, so callers cannot tell null apart from an explicit false.
     */
    fun getForbidden(): Boolean {
        return this.mIsForbidden ?: false
    }

    fun getJoined(): Boolean {
        return this.mIsJoined ?: false
    }

    companion object CREATOR : Parcelable.Creator<OrganizationJoinResponse> {
        override fun createFromParcel(`in`: Parcel): OrganizationJoinResponse {
            return OrganizationJoinResponse(`in`)
        }

        override fun newArray(size: Int): Array<OrganizationJoinResponse?> {
            return arrayOfNulls(size)
        }
    }
}
