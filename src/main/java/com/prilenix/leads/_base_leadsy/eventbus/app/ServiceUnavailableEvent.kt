/*
 * Wraps one mutable Boolean, disableApp, and makes it Parcelable so it can be written to a Parcel
 * and rebuilt from one. writeToParcel stores the flag as a single byte, and the private Parcel
 * constructor reads that byte back.
 */
package com.prilenix.leads._base_leadsy.eventbus.app

import android.os.Parcel
import android.os.Parcelable

class ServiceUnavailableEvent: Parcelable {

    var disableApp : Boolean

    constructor(disableApp: Boolean){
        this.disableApp = disableApp
    }

    private constructor(parcel: Parcel) {
        // Any nonzero byte gives true, so the 1 written for true and the 0 written for false
        // restore the original flag.
        disableApp = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (disableApp) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceUnavailableEvent> = object : Parcelable.Creator<ServiceUnavailableEvent> {
            override fun createFromParcel(parcel: Parcel): ServiceUnavailableEvent {
                return ServiceUnavailableEvent(parcel)
            }

            override fun newArray(size: Int): Array<ServiceUnavailableEvent?> {
                return arrayOfNulls(size)
            }
        }
    }


}
