/*
 * Holds a pair of image and thumbnail strings, either of which may be null, that can be passed
 * through a Parcel.
 */
package com.prilenix.leads.d_help_reply.list

import android.os.Parcel
import android.os.Parcelable

class ImageModelHMR(val image: String?, val thumbnail: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ImageModelHMR> {
        override fun createFromParcel(parcel: Parcel): ImageModelHMR =
            ImageModelHMR(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ImageModelHMR?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * Writes image and then thumbnail; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(image)
            writeString(thumbnail)
        }
    }
}
