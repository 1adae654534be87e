/*
 * Request body that sends input to a bot instance on a thread; Gson writes PascalCase keys and by
 * default skips null fields.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class AiTeamExecuteMessageRequest(

    @field:SerializedName("BotInstanceId")
    val botInstanceId: Int? = null,

    @field:SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,

    @field:SerializedName("ThreadId")
    val threadId: String? = null,

    @field:SerializedName("InputContents")
    val inputContents: List<InputContentsItem?>? = null,

    @field:SerializedName("UserVariables")
    val userVariables: UserVariables? = null
)
