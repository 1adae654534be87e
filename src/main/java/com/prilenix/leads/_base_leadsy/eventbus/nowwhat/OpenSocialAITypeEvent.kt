/*
 * Holds a single pageID and parcels it as one Int: writeToParcel writes it, and the private Parcel
 * constructor that CREATOR calls reads it back.
 */
package com.prilenix.leads._base_leadsy.eventbus.nowwhat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OpenSocialAITypeEvent (
        val pageID: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenSocialAITypeEvent?> = object : Parcelable.Creator<OpenSocialAITypeEvent?> {
            override fun createFromParcel(parcel: Parcel): OpenSocialAITypeEvent? {
                return OpenSocialAITypeEvent(parcel)
            }

            override fun newArray(size: Int): Array<OpenSocialAITypeEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    /**
     * Anything added here needs a matching read at the same position in the Parcel constructor, or
     * later values would be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
    }
}
