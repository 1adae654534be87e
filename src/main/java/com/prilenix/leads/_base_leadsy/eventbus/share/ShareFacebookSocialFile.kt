/*
 * Pairs an optional FacebookPage with an enabled flag and moves both through a Parcel.
 * writeToParcel stores the page and then one flag byte. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.share.facebook.FacebookPage

open  class ShareFacebookSocialFile :Parcelable{

    var shareItem: FacebookPage?
    val isEnabled: Boolean



    /**
     * Builds the object directly from values rather than from a Parcel.
     */
    constructor(shareItem: FacebookPage?, isEnabled: Boolean) {
        this.shareItem = shareItem
        this.isEnabled = isEnabled
    }

    /**
     * On API 33 (TIRAMISU) and later, the class-typed readParcelable overload is used. Older
     * releases fall back to the overload that takes only a class loader. In both cases, a null
     * page written by writeToParcel comes back as null.
     */
    constructor(parcel: Parcel){
        // Read in the same order as writeToParcel writes
        shareItem = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) parcel.readParcelable(FacebookPage::class.java.classLoader,FacebookPage::class.java)else parcel.readParcelable(FacebookPage::class.java.classLoader)
        // Any nonzero byte reads as true. writeToParcel writes 1 for true and 0 for false.
        isEnabled = parcel.readByte()!=0.toByte()

    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(shareItem,flags)
        dest.writeByte(if(isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareFacebookSocialFile> = object : Parcelable.Creator<ShareFacebookSocialFile> {
            override fun createFromParcel(parcel: Parcel): ShareFacebookSocialFile {
                return ShareFacebookSocialFile(parcel)
            }

            override fun newArray(size: Int): Array<ShareFacebookSocialFile?> {
                return arrayOfNulls(size)
            }
        }
    }

}
