package com.prilenix.leads._base_leadsy.eventbus.team

import android.os.Parcel
import android.os.Parcelable

/**
 * Only CREATOR builds this, so isNeedUpdate always starts as the parceled value, never the
 * declared 0.
 */
class UpdateModelEvent protected constructor(`in`: Parcel) : Parcelable {
    var isNeedUpdate: Int = 0

    init {
        // This overwrites the 0 default, and writeToParcel must keep the same single-int layout.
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
