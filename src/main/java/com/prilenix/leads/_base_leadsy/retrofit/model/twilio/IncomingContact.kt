/*
 * Carries one contact's SMS counters and last-read message id, filled from JSON through Gson field
 * names and passed between Android components as a Parcelable. writeToParcel writes the five
 * fields in a fixed order, and the protected Parcel constructor reads them back in that order.
 * CREATOR rebuilds instances through that constructor. Only the last-read id can change after
 * construction.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.twilio

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class IncomingContact : Parcelable {

    @SerializedName("TwilioPhoneNumber")
    private val twilioPhoneNumber: String?


    @SerializedName("ContactPhoneNumber")
    private val contactPhoneNumber: String?


    @SerializedName("UnreadMessageCount")
    private val unreadMessageCount: Int


    @SerializedName("TotalIncomingMessageCount")
    private val totalIncomingMessageCount: Int


    @SerializedName("LastReadSmsSid")
    private var lastReadSmsSid: String?


    fun isExistUnreadMessages(): Boolean {
        return unreadMessageCount > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.twilioPhoneNumber)
        dest.writeString(this.contactPhoneNumber)
        dest.writeInt(this.unreadMessageCount)
        dest.writeInt(this.totalIncomingMessageCount)
        dest.writeString(this.lastReadSmsSid)
    }

    /**
     * Never returns null: a missing id becomes an empty string, so callers can compare it
     * directly.
     */
    fun getLastReadSmsSid(): String {
        return if (lastReadSmsSid == null) {
            ""
        } else {
            lastReadSmsSid!!
        }
    }

    fun setLastReadSmsSid(smsUid: String) {
        lastReadSmsSid = smsUid
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; reordering either side shifts
     * every later value.
     */
    protected constructor(`in`: Parcel) {
        this.twilioPhoneNumber = `in`.readString()
        this.contactPhoneNumber = `in`.readString()
        this.unreadMessageCount = `in`.readInt()
        this.totalIncomingMessageCount = `in`.readInt()
        this.lastReadSmsSid = `in`.readString()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<IncomingContact> = object : Parcelable.Creator<IncomingContact> {
            override fun createFromParcel(source: Parcel): IncomingContact {
                return IncomingContact(source)
            }

            override fun newArray(size: Int): Array<IncomingContact?> {
                return arrayOfNulls(size)
            }
        }
    }

}
