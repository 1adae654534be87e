package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Answer of the chat list call: {"data": {"data": [chat, ...]}}.
 */
class ChatListBaseModel(
    @SerializedName("data") val data: ChatListContentModel? = null
)
