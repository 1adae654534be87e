/*
 * Extends the base parameters with a next-state string and a wake-up delay in seconds, which Gson
 * serializes under NextState and WakeUpAfterSeconds. Parcelling appends these two values after the
 * base class's principal id, and the companion CREATOR restores an EventActionParameters rather
 * than the base type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class EventActionParameters : BaseEventActionParameters {

    @SerializedName("NextState")
     val nextState: String?
    @SerializedName("WakeUpAfterSeconds")
     val wakeUpAfterSeconds: Int

    constructor(externalPrincipalId: String?, nextState: String?, wakeUpAfterSeconds: Int) : super(externalPrincipalId) {
        this.nextState = nextState
        this.wakeUpAfterSeconds = wakeUpAfterSeconds
    }

    /**
     * The super call consumes the principal id first, so the next two reads line up with
     * writeToParcel, which also calls super before writing its own values.
     */
    protected constructor(`in`: Parcel) : super(`in`) {
        this.nextState = `in`.readString()
        this.wakeUpAfterSeconds = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(nextState)
        dest.writeInt(wakeUpAfterSeconds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventActionParameters> = object : Parcelable.Creator<EventActionParameters> {
            override fun createFromParcel(`in`: Parcel): EventActionParameters {
                return EventActionParameters(`in`)
            }

            override fun newArray(size: Int): Array<EventActionParameters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
