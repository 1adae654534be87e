/*
 * One AI bot history entry parsed by Gson; userState and mMessageType are var, so they can change
 * after parsing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Unannotated mMessageType keeps its -1 default unless the JSON has that exact key.
 */
data class AIBotHistoryResponseElement(
    @SerializedName("CallerAccount") val callerAccount: Any? = null,
    @SerializedName("UserState") var userState: UserState? = null,
    @SerializedName("CustomTag") val customTag: String? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("TargetKey") val targetKey: Any? = null,
    @SerializedName("CreatedOn") val createdOn: String? = null,
    var mMessageType: Int = -1
)
