package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * Posted when team data changed; the account screen takes it to reload the organization.
 */
class UpdateModelEvent() : Parcelable {
    var isNeedUpdate: Int = 0

    protected constructor(`in`: Parcel) : this() {
        // writeToParcel must keep the same single-int layout.
        isNeedUpdate = `in`.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isNeedUpdate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UpdateModelEvent> = object : Parcelable.Creator<UpdateModelEvent> {
            override fun createFromParcel(`in`: Parcel): UpdateModelEvent {
                return UpdateModelEvent(`in`)
            }

            override fun newArray(size: Int): Array<UpdateModelEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
