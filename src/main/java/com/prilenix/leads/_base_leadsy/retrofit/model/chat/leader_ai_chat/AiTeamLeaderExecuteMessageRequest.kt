/*
 * Request body that sends a message to a bot instance within a thread, serialized by Gson under
 * PascalCase keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.InputContentsItem
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.UserVariables

/**
 * InputContents and UserVariables use the team_bot_ai_chat types named in the imports, not the
 * same-named hmr_chat class; with default Gson settings, fields left null are omitted from the
 * JSON.
 */
data class AiTeamLeaderExecuteMessageRequest(

    @field:SerializedName("BotInstanceId") val botInstanceId: Int? = null,

    @field:SerializedName("ServiceAccountId") val serviceAccountId: Int? = null,

    @field:SerializedName("ThreadId") val threadId: String? = null,
    @field:SerializedName("InputContents") val inputContents: List<InputContentsItem>? = null,
    @field:SerializedName("UserVariables") val userVariables: UserVariables? = null,
    @field:SerializedName("CustomData") val customData: String? = null
)
