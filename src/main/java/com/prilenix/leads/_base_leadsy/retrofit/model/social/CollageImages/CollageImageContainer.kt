/*
 * Holds one collage image's full and thumbnail URLs plus its pixel size. Gson fills it from JSON,
 * and it can be passed between Android components as a Parcelable. The Parcel constructor,
 * writeToParcel and CREATOR form one round trip, so the order written must match the order read.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.social.CollageImages

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class CollageImageContainer(
    @SerializedName("imageURL") val imageURL: String?,
    @SerializedName("thumbnailURL") val thumbnailURL: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
): Parcelable {

    //Parcel
    protected constructor(parcel: Parcel) : this(
        imageURL = parcel.readString(),
        width = parcel.readInt(),
        thumbnailURL = parcel.readString(),
        height = parcel.readInt()
    ) {
    }

    /**
     * Writes string, int, string, int. The Parcel constructor reads the same sequence because
     * Kotlin evaluates named arguments in the order they are written, not in parameter order, so
     * moving one argument there shifts every read after it.
     */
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
        val CREATOR: Parcelable.Creator<CollageImageContainer> = object : Parcelable.Creator<CollageImageContainer> {
            override fun createFromParcel(parcel: Parcel): CollageImageContainer {
                return CollageImageContainer(parcel)
            }

            // Returns an all-null array of the requested size, as the Parcelable contract expects
            // of newArray.
            override fun newArray(size: Int): Array<CollageImageContainer?> {
                return arrayOfNulls(size)
            }
        }
    }
}
