/*
 * An open Parcelable class whose only constructor is protected and takes a Parcel, so instances
 * come from CREATOR or from a subclass. The init block fills chatListBaseModel from that Parcel.
 * writeToParcel writes the field back the same way, keeping each round trip symmetric.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatBaseModel

open class EventNewMembersChatModel protected constructor(parcel: Parcel) : Parcelable {

    val chatListBaseModel : ChatBaseModel?

    init{
        // Runs during construction and reads the nested ChatBaseModel with that class's class
        // loader. It yields null when null was written.
        chatListBaseModel = parcel.readParcelable(ChatBaseModel::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(chatListBaseModel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventNewMembersChatModel> {
            override fun createFromParcel(parcel: Parcel): EventNewMembersChatModel {
                return EventNewMembersChatModel(parcel)
            }

            override fun newArray(size: Int): Array<EventNewMembersChatModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
