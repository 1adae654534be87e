/*
 * Holds one nullable chatId in its primary constructor and makes it Parcelable. writeToParcel
 * writes that string, and the private Parcel constructor reads it back.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable

class EventNewChatIdModel(val chatId: String?) : Parcelable {

    /**
     * Delegates to the primary constructor with the string read from the Parcel, so writing and
     * reading each handle exactly one string at the same position.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventNewChatIdModel> = object : Parcelable.Creator<EventNewChatIdModel> {
            override fun createFromParcel(parcel: Parcel): EventNewChatIdModel {
                return EventNewChatIdModel(parcel)
            }

            override fun newArray(size: Int): Array<EventNewChatIdModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
