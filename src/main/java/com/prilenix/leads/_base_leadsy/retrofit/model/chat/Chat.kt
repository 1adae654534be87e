package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One chat of the chat list. lastUpdate, lastMessage, dateLastUpdate and isExistNewMessage are
 * filled on the device from the channel's PubNub history. Two chats are equal when their ids are.
 */
@Parcelize
class Chat(
    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("channelId") var channelId: String? = null,
    @SerializedName("ownerID") var ownerID: String? = null,
    @SerializedName("picture") var picture: String? = null,
    @SerializedName("participants") var participants: ArrayList<ChatMember>? = null,
    var lastUpdate: Long = 0,
    var lastMessage: String? = null,
    var dateLastUpdate: String? = null,
    var isExistNewMessage: Boolean = false
) : Parcelable {

    override fun equals(other: Any?): Boolean = other is Chat && other.id == id

    override fun hashCode(): Int = id.hashCode()
}
