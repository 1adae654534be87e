/*
 * Carries one picture URL, bound to the JSON key pictureURL by Gson's SerializedName and able to
 * be written to a Parcel.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

public class SocialImageRequest protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("pictureURL")
    private val mPictureURL: String?

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mPictureURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs as part of the Parcel constructor and reads the single nullable string that
     * writeToParcel writes, so a null URL survives the round trip.
     */
    init {
        mPictureURL = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialImageRequest> = object : Parcelable.Creator<SocialImageRequest> {
            override fun createFromParcel(`in`: Parcel): SocialImageRequest? {
                return SocialImageRequest(`in`)
            }

            override fun newArray(size: Int): Array<SocialImageRequest?> {
                return arrayOfNulls<SocialImageRequest>(size)
            }
        }
    }
}
