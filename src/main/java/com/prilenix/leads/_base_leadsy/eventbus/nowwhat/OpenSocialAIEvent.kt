/*
 * A data class holding one page number that implements Parcelable by hand: writeToParcel writes
 * pageID as a single Int, and the private Parcel constructor that CREATOR calls reads it back from
 * the same slot.
 */
package com.prilenix.leads._base_leadsy.eventbus.nowwhat

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OpenSocialAIEvent (
        val pageID: Int
): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenSocialAIEvent?> = object : Parcelable.Creator<OpenSocialAIEvent?> {
            override fun createFromParcel(parcel: Parcel): OpenSocialAIEvent? {
                return OpenSocialAIEvent(parcel)
            }

            override fun newArray(size: Int): Array<OpenSocialAIEvent?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Must read exactly what writeToParcel writes, which is one Int.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageID)
    }
}
