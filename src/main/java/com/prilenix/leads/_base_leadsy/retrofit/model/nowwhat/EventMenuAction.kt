/*
 * Bundles a menu action code and its event with optional alert, remind-me and step-state values so
 * they can travel through Android parcels. The two-argument constructor leaves the three optional
 * values null. Parcelling writes a presence byte before each nullable Int and leaves the event out
 * entirely.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.nowwhat

import android.os.Parcel
import android.os.Parcelable

class EventMenuAction(val nowWhatAlertEventAction: Int?, val event: EventsItem?, val nowWhatAlertEvent: String?, val nowWhatRemindMe: Int?, val lineUpEventStepStates: String?) : Parcelable {

    constructor(nowWhatAlertEventAction: Int?, event: EventsItem?) : this(nowWhatAlertEventAction, event, null, null, null)

    // The event itself is not parcelled and stays null after restoring
    protected constructor(`in`: Parcel) : this(if (`in`.readByte().toInt() == 0) null else `in`.readInt(),
            null,
            `in`.readString(),
            if (`in`.readByte().toInt() == 0) null else `in`.readInt(),
            `in`.readString())

    /**
     * The layout is a presence byte and Int for the action, the alert string, a presence byte and
     * Int for remind-me, then the step states. For example, a null action writes byte 0 with no
     * Int after it. The parcel constructor reads back in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (nowWhatAlertEventAction == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(nowWhatAlertEventAction)
        }
        dest.writeString(nowWhatAlertEvent)
        if (nowWhatRemindMe == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(nowWhatRemindMe)
        }
        dest.writeString(lineUpEventStepStates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EventMenuAction> = object : Parcelable.Creator<EventMenuAction> {
            override fun createFromParcel(`in`: Parcel): EventMenuAction {
                return EventMenuAction(`in`)
            }

            override fun newArray(size: Int): Array<EventMenuAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
