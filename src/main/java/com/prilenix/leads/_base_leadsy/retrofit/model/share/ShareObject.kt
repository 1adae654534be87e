/*
 * Carries share details (a type, a landing page ID and nullable text fields) between Android
 * components as a Parcelable. The public constructor fills every field. The parcel constructor
 * rebuilds them in the exact order writeToParcel writes them, so these two methods must change
 * together.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.share

import android.os.Parcel
import android.os.Parcelable

public class ShareObject : Parcelable {

    val shareType: Int
    val landingPageID: Int
    /**
     * Only shareObject is mutable; all other fields are fixed at construction.
     */
    var shareObject: String?
    val shareDescription: String?
    val shareLink: String?
    val shareSubdomain: String?

    constructor(shareType: Int, landingPageID: Int, shareObject: String?, shareLink: String?, shareSubdomain: String?, shareDescription: String?) {
        this.shareType = shareType
        this.landingPageID = landingPageID
        this.shareObject = shareObject
        this.shareDescription = shareDescription
        this.shareLink = shareLink
        this.shareSubdomain = shareSubdomain
    }

    /**
     * The read order follows writeToParcel, not the public constructor's parameter order, where
     * shareLink comes before shareDescription.
     */
    protected constructor(`in`: Parcel) {
        this.shareType = `in`.readInt()
        this.landingPageID = `in`.readInt()

        this.shareObject = `in`.readString()
        this.shareDescription = `in`.readString()
        this.shareLink = `in`.readString()
        this.shareSubdomain = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(shareType)
        dest.writeInt(landingPageID)
        dest.writeString(shareObject)
        dest.writeString(shareDescription)
        dest.writeString(shareLink)
        dest.writeString(shareSubdomain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Maps type 2 to 0 and every other value to 1, for example isImageType(2) = 0 and
         * isImageType(1) = 1.
         */
        fun isImageType(type: Int): Int {
            return if (type == 2) 0 else 1
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareObject> = object : Parcelable.Creator<ShareObject> {
            override fun createFromParcel(`in`: Parcel): ShareObject {
                return ShareObject(`in`)
            }

            override fun newArray(size: Int): Array<ShareObject?> {
                return arrayOfNulls(size)
            }
        }
    }
}
