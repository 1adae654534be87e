/*
 * Request body for a chat execute call, which Gson serializes with PascalCase keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, and Gson leaves null fields out of the JSON unless serializeNulls is
 * enabled.
 */
data class NavChatExecuteRequest(
    @SerializedName("CoPilot2Id")
    val coPilot2Id: Int ?= null,

    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int ?= null,

    @SerializedName("BusinessProfileId")
    val businessProfileId: String ?= null,

    @SerializedName("InputText")
    val inputText: String ?= null
)
