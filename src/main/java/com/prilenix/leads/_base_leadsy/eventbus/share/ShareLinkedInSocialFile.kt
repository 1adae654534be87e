/*
 * Carries an optional ElementsItem and an enabled flag through a Parcel. They are written as the
 * item followed by one flag byte.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.share.linkedIn.ElementsItem

class ShareLinkedInSocialFile(val shareItem: ElementsItem?, val isEnabled: Boolean):Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shareItem,flags)
        dest.writeByte(if(isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareLinkedInSocialFile> = object : Parcelable.Creator<ShareLinkedInSocialFile> {
            override fun createFromParcel(parcel: Parcel): ShareLinkedInSocialFile {
                // Kotlin evaluates arguments left to right, so the item is read before the flag
                // byte, which matches writeToParcel. A nonzero byte becomes true.
                return ShareLinkedInSocialFile(parcel.readParcelable<ElementsItem>(ElementsItem::class.java.classLoader), parcel.readByte() != 0.toByte())
            }

            override fun newArray(size: Int): Array<ShareLinkedInSocialFile?> {
                return arrayOfNulls(size)
            }
        }
    }
}
