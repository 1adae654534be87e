/*
 * Inner data object of the chat list answer; getData returns its chats, or null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

class ChatListContentModel(
    @SerializedName("data") private val data: ArrayList<Chat>? = null
) {
    fun getData(): ArrayList<Chat>? = data
}
