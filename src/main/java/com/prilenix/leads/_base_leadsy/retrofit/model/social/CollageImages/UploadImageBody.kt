/*
 * Carries an image's two URL strings plus its height and width; Gson serializes the private fields
 * under capitalized keys, and the Parcelable side lets Android components pass it along.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class UploadImageBody(
    @SerializedName("ImageUrl") private val mImageUrl: String?,
    @SerializedName("ThumbnailUrl") private val mThumbnailUrl: String?,
    @SerializedName("Height") private val mHeight: Int,
    @SerializedName("Width") private val mWidth: Int
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: two strings, then height, then
     * width. Reordering either side would silently swap values.
     */
    protected constructor(`in`: Parcel) : this(
        `in`.readString(),
        `in`.readString(),
        `in`.readInt(),
        `in`.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mImageUrl)
        dest.writeString(mThumbnailUrl)
        dest.writeInt(mHeight)
        dest.writeInt(mWidth)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UploadImageBody> {
            override fun createFromParcel(`in`: Parcel): UploadImageBody {
                return UploadImageBody(`in`)
            }

            override fun newArray(size: Int): Array<UploadImageBody?> {
                return arrayOfNulls(size)
            }
        }
    }

}
