/*
 * Holds an image's URLs and size under capitalized JSON keys and rebuilds itself from a Parcel in
 * init. Its only constructor takes a Parcel, so CREATOR is the way to restore one.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CollageMyImageContainer protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("ImageUrl") val imageURL: String?
    @SerializedName("Width") val width: Int
    @SerializedName("ThumbnailUrl") val thumbnailURL: String?
    @SerializedName("Height") val height: Int

    /**
     * Reads string, int, string, int, the same sequence writeToParcel writes. Reordering only one
     * side would mismatch slots; for example, width would be read where a string was written.
     */
    init {
        imageURL = parcel.readString()
        width = parcel.readInt()
        thumbnailURL = parcel.readString()
        height = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageURL)
        dest.writeInt(width)
        dest.writeString(thumbnailURL)
        dest.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollageMyImageContainer> = object : Parcelable.Creator<CollageMyImageContainer> {
            override fun createFromParcel(parcel: Parcel): CollageMyImageContainer {
                return CollageMyImageContainer(parcel)
            }

            override fun newArray(size: Int): Array<CollageMyImageContainer?> {
                return arrayOfNulls(size)
            }
        }
    }

}
