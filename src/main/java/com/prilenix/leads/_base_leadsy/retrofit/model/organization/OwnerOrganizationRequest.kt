/*
 * Request body carrying a name, description, picture and privacy flag for an organization, sent as
 * JSON and also parcelable. The public constructor always sets isPrivate, while the Parcel path
 * restores it from a tri-state byte that may give null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.organization

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class OwnerOrganizationRequest : Parcelable {
    @SerializedName("displayName")
    private var mDisplayName: String? = null

    @SerializedName("description")
    private var mDescription: String? = null

    /**
     * Whatever is passed as pictureURL is sent under the JSON key pictureBase64.
     */
    @SerializedName("pictureBase64")
    private var mPictureURL: String? = null

    @SerializedName("isPrivate")
    private var mIsPrivate: Boolean? = null

    constructor(
        displayName: String?,
        description: String?,
        pictureURL: String?,
        isPrivate: Boolean
    ) {
        mDisplayName = displayName
        mDescription = description
        mPictureURL = pictureURL
        mIsPrivate = isPrivate
    }

    protected constructor(`in`: Parcel) {
        mDisplayName = `in`.readString()
        mDescription = `in`.readString()
        mPictureURL = `in`.readString()
        // Byte 0 reads as null, 1 as true and anything else as false, matching writeToParcel,
        // which writes false as 2.
        mIsPrivate = when(`in`.readByte()) {
            0.toByte() -> null
            1.toByte() -> true
            else -> false
        }
    }

    /**
     * The order is the three strings and then the privacy byte, and it must match the Parcel
     * constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mDisplayName)
        dest.writeString(mDescription)
        dest.writeString(mPictureURL)
        dest.writeByte(
            when(mIsPrivate) {
                true -> 1
                false -> 2
                else -> {0}
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerOrganizationRequest> {
        override fun createFromParcel(parcel: Parcel): OwnerOrganizationRequest {
            return OwnerOrganizationRequest(parcel)
        }

        override fun newArray(size: Int): Array<OwnerOrganizationRequest?> {
            return arrayOfNulls(size)
        }
    }
}
