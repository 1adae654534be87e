/*
 * Holds an account ID, an optional website ID and a source. These are parcelled as a string, then
 * a presence byte with an optional int, then a string. The protected constructor, used by CREATOR,
 * reverses that layout.
 */
package com.prilenix.leads._base_leadsy.eventbus.share

import android.os.Parcel
import android.os.Parcelable

open class SocialPostStatistic (private val AccountId:String?,private val WebsiteId:Int?,private val Source:String?): Parcelable {

    /**
     * Arguments are read left to right. A 0 byte means WebsiteId was null and no int follows.
     * Otherwise the next int is the ID.
     */
    protected constructor(parcel: Parcel) : this(parcel.readString(),if(parcel.readByte()==0.toByte()) {null } else {parcel.readInt()},parcel.readString()) {

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(AccountId)
        // Presence flag for the nullable WebsiteId
        if(WebsiteId==null){
            dest.writeByte(0)
            }
        else {
            // For WebsiteId = 42, the parcel gets byte 1 and then int 42. For null, only byte 0 is
            // written, so the reader must not consume an int.
            dest.writeByte(1)
            dest.writeInt(WebsiteId)
        }
        dest.writeString(Source)
    }

    override fun describeContents(): Int {
      return 0

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SocialPostStatistic> = object : Parcelable.Creator<SocialPostStatistic> {
            override fun createFromParcel(parcel: Parcel): SocialPostStatistic {
                return SocialPostStatistic(parcel)
            }

            override fun newArray(size: Int): Array<SocialPostStatistic?> {
                return arrayOfNulls(size)
            }
        }
    }


}
