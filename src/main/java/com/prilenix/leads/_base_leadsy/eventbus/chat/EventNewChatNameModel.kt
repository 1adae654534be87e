/*
 * Wraps one optional ChatBaseModel and makes it Parcelable. writeToParcel nests the model with
 * writeParcelable, and the Parcel constructor reads it back through ChatBaseModel's class loader.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel

class EventNewChatNameModel(val chatListBaseModel: ChatBaseModel?): Parcelable {

    /**
     * Reads the single nested ChatBaseModel; if null was written, null comes back and is passed to
     * the primary constructor.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readParcelable<ChatBaseModel>(ChatBaseModel::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chatListBaseModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventNewChatNameModel> = object : Parcelable.Creator<EventNewChatNameModel> {
            override fun createFromParcel(parcel: Parcel): EventNewChatNameModel {
                return EventNewChatNameModel(parcel)
            }

            override fun newArray(size: Int): Array<EventNewChatNameModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
