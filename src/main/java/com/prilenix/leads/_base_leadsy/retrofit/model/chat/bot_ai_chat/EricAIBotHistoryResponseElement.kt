/*
 * Gson model for one chat history entry: the UserState key fills message, and mMessageType, which
 * has no @SerializedName, matches its own field name and otherwise stays -1.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class EricAIBotHistoryResponseElement(
    @SerializedName("CallerAccount")
    val callerAccount: Any? = null,
    @SerializedName("UserState")
    var message: String? = null,
    @SerializedName("CustomTag")
    val customTag: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("TargetKey")
    val targetKey: Any? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,

    var mMessageType :Int = -1

)
