/*
 * Parcelable root of the source list items; it writes and reads no data of its own, so subclasses
 * can call super.writeToParcel first without shifting their own field order.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.source

import android.os.Parcel
import android.os.Parcelable

open class BaseSource protected constructor() : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) { /* no op */
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BaseSource> = object : Parcelable.Creator<BaseSource> {
            override fun createFromParcel(source: Parcel) = BaseSource()
            override fun newArray(size: Int) = arrayOfNulls<BaseSource>(size)
        }
    }
}
