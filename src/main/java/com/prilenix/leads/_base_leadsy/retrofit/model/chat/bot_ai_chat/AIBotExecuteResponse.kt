/*
 * Reply to an AI bot execution, parsed by Gson; each field is nullable, so a key missing from the
 * JSON leaves it null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class AIBotExecuteResponse(
    @SerializedName("HumanMessage") val humanMessage: String? = null,
    @SerializedName("AIMessage") val aIMessage: String? = null,
    @SerializedName("IsNewSession") val isNewSession: Boolean? = null,
    @SerializedName("ThreadId") val threadId: String? = null
)
