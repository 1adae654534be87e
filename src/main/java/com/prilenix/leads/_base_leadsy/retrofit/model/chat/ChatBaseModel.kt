package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Answer of the chat calls that return one chat: {"data": {"data": chat}}.
 */
@Parcelize
class ChatBaseModel(
    @SerializedName("data") val data: ChatContentModel? = null
) : Parcelable {

    @Parcelize
    class ChatContentModel(
        @SerializedName("data") val data: Chat? = null
    ) : Parcelable
}
