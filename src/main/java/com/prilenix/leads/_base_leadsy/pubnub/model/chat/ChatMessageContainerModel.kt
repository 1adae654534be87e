/*
 * Parcelable pair of a ChatMessagePubnubModel and the ChatMember tied to it, typed as a
 * BaseChatMessage. Both parts are nullable and are parceled in a fixed order: message first, then
 * member. Neither this class nor BaseChatMessage defines equals or hashCode, so two containers are
 * equal only when they are the same instance.
 */
package com.prilenix.leads._base_leadsy.pubnub.model.chat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.prilenix.leads._base_leadsy.retrofit.model.chat.ChatMember

open class ChatMessageContainerModel : BaseChatMessage, Parcelable {

    var pubnubChatMessageModel: ChatMessagePubnubModel? = null
        private set
    var chatMember: ChatMember? = null
        private set

    /**
     * Either argument may be null. writeToParcel passes nulls on to writeParcelable, which stores
     * a null marker that reads back as null.
     */
    constructor(pubnubChatMessageModel: ChatMessagePubnubModel?, chatMember: ChatMember?) {
        this.pubnubChatMessageModel = pubnubChatMessageModel
        this.chatMember = chatMember
    }


    protected constructor(parcel: Parcel) {
        // Read order must match writeToParcel, with the message read before the member. API 33 and
        // above use the class-checked overload.
        pubnubChatMessageModel = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<ChatMessagePubnubModel>(ChatMessagePubnubModel::class.java.classLoader, ChatMessagePubnubModel::class.java)
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable<ChatMessagePubnubModel>(ChatMessagePubnubModel::class.java.classLoader)
        }
        chatMember = if (Build.VERSION.SDK_INT >= 33) {
            parcel.readParcelable<ChatMember>(ChatMember::class.java.classLoader, ChatMember::class.java)
        } else {
            @Suppress("DEPRECATION") parcel.readParcelable<ChatMember>(ChatMember::class.java.classLoader)
        }
    }

    /**
     * Each value is written with its class name, which the class loaders in the Parcel constructor
     * must be able to resolve.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pubnubChatMessageModel, flags)
        dest.writeParcelable(chatMember, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageContainerModel> =
            object : Parcelable.Creator<ChatMessageContainerModel> {
                override fun createFromParcel(parcel: Parcel): ChatMessageContainerModel {
                    return ChatMessageContainerModel(parcel)
                }

                override fun newArray(i: Int): Array<ChatMessageContainerModel?> {
                    return arrayOfNulls(i)
                }

            }
    }
}
