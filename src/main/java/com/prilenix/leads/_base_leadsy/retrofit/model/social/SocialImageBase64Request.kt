/*
 * Wraps a single picture string sent under the JSON key "pictureBase64" and parcels it as one
 * nullable string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SocialImageBase64Request(@field:SerializedName("pictureBase64") private val mPictureBase64: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mPictureBase64)
    }

    /**
     * Reads back the one string that writeToParcel wrote and passes it to the primary constructor.
     * CREATOR builds instances through this constructor.
     */
    protected constructor(`in`: Parcel) : this(`in`.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialImageBase64Request> =
            object : Parcelable.Creator<SocialImageBase64Request> {
                override fun createFromParcel(`in`: Parcel): SocialImageBase64Request {
                    return SocialImageBase64Request(`in`)
                }

                override fun newArray(size: Int): Array<SocialImageBase64Request?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
