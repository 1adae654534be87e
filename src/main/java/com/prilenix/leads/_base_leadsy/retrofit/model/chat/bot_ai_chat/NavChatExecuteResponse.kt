/*
 * Gson model for the chat execute reply, mapping PascalCase JSON keys onto nullable Kotlin
 * properties.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Only threadId is a var, so it can be reassigned after parsing; every other field is fixed once
 * Gson builds the object, and LastUsedOn stays an unparsed string.
 */
data class NavChatExecuteResponse(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("CoPilot2Id")
    val coPilot2Id: Int? = null,

    @SerializedName("BotInstanceId")
    val botInstanceId: Int? = null,

    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,

    @SerializedName("TargetKey")
    val targetKey: String? = null,

    @SerializedName("ThreadId")
    var threadId: String? = null,

    @SerializedName("LastUsedOn")
    val lastUsedOn: String? = null
)
