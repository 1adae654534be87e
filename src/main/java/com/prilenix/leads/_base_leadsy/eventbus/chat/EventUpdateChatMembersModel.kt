/*
 * Holds an optional list of BroadcastChatMemberModel and an optional chatId, and makes both
 * Parcelable. The public constructor stores the given id in chatId. writeToParcel writes the list
 * and then the id, and the private Parcel constructor reads them back in that same order.
 */
package com.prilenix.leads._base_leadsy.eventbus.chat

import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.pubnub.model.channel_broadcast.BroadcastChatMemberModel

class EventUpdateChatMembersModel: Parcelable {

    val updatedChatMembers: ArrayList<BroadcastChatMemberModel>?
    val chatId: String?

    constructor(id: String?, updatedChatMembers: ArrayList<BroadcastChatMemberModel>?) {
        chatId = id
        this.updatedChatMembers = updatedChatMembers
    }

    private constructor(parcel: Parcel) {
        // Must stay before reading chatId, to match the write order. createTypedArrayList returns
        // null when a null list was written, so null survives the round trip.
        updatedChatMembers = parcel.createTypedArrayList(BroadcastChatMemberModel.CREATOR)
        chatId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList writes the count and then each element without class names, so reading
        // needs BroadcastChatMemberModel.CREATOR passed in explicitly.
        parcel.writeTypedList(updatedChatMembers)
        parcel.writeString(chatId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventUpdateChatMembersModel> = object : Parcelable.Creator<EventUpdateChatMembersModel> {
            override fun createFromParcel(parcel: Parcel): EventUpdateChatMembersModel {
                return EventUpdateChatMembersModel(parcel)
            }

            override fun newArray(size: Int): Array<EventUpdateChatMembersModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
