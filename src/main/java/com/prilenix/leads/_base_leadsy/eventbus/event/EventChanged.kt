/*
 * Carries no data: a Parcelable marker whose writeToParcel writes nothing, so CREATOR builds a
 * fresh instance without reading from the parcel.
 */
package com.prilenix.leads._base_leadsy.eventbus.event

import android.os.Parcel
import android.os.Parcelable

class EventChanged : Parcelable {
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, which matches createFromParcel reading nothing back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventChanged> = object : Parcelable.Creator<EventChanged> {
            override fun createFromParcel(`in`: Parcel): EventChanged {
                return EventChanged()
            }

            override fun newArray(size: Int): Array<EventChanged?> {
                return arrayOfNulls(size)
            }
        }
    }
}
