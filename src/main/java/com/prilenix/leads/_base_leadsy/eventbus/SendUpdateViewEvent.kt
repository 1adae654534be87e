/*
 * Parcelable event carrying a single int, updateId, copied from the constructor's fragmentId; the
 * parcel holds only that int.
 */
package com.prilenix.leads._base_leadsy.eventbus

import android.os.Parcel
import android.os.Parcelable

class SendUpdateViewEvent(fragmentId: Int):
    Parcelable {

    val updateId: Int

    private constructor(`in`: Parcel) : this(`in`.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(updateId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both the public constructor and the Parcel constructor, which delegates to it, pass through
     * this block, so updateId is always assigned.
     */
    init {
        updateId = fragmentId
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendUpdateViewEvent> {
            override fun createFromParcel(`in`: Parcel): SendUpdateViewEvent {
                return SendUpdateViewEvent(`in`)
            }

            override fun newArray(size: Int): Array<SendUpdateViewEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
