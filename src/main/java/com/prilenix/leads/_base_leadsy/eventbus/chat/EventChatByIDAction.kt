/*
 * Holds one nullable chatId string and makes it Parcelable. The only constructor is private and
 * takes a Parcel, so instances come from CREATOR.createFromParcel. writeToParcel and that
 * constructor each handle the single string.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable

class EventChatByIDAction: Parcelable {

    val chatId : String?

    private constructor(parcel: Parcel) {
        // Reads the string that writeToParcel wrote, so a null chatId comes back as null.
        chatId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventChatByIDAction> = object : Parcelable.Creator<EventChatByIDAction> {
            override fun createFromParcel(parcel: Parcel): EventChatByIDAction {
                return EventChatByIDAction(parcel)
            }

            override fun newArray(size: Int): Array<EventChatByIDAction?> {
                return arrayOfNulls(size)
            }
        }
    }

}
