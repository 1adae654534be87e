/*
 * Holds two flags and makes them Parcelable by hand, writing each Boolean as an Int, 1 for true
 * and 0 for false, then reading them back in the same order.
 */
package com.prilenix.leads._base_leadsy.eventbus.social

import android.os.Parcel
import android.os.Parcelable

class SocialDialogTypeModel (val isSocial: Boolean,val isImage: Boolean) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSocial) 1 else 0)
        parcel.writeInt(if (isImage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SocialDialogTypeModel> {
        override fun createFromParcel(parcel: Parcel): SocialDialogTypeModel {
            // Reads must follow the write order, isSocial then isImage, and any nonzero Int counts
            // as true.
            return SocialDialogTypeModel(parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<SocialDialogTypeModel?> {
            return arrayOfNulls(size)
        }
    }
}
