/*
 * Request body asking for an AI bot's history, with flags that choose whether prompt and knowledge
 * data are included.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Any-typed fields let Gson serialize whatever value is passed.
 */
data class AIBotHistoryRequest(
    @SerializedName("BotInstanceId") val botInstanceId: Int? = null,
    @SerializedName("IncludePrompt") val includePrompt: Boolean? = null,
    @SerializedName("RunsFilter") val runsFilter: Any? = null,
    @SerializedName("IncludeKnowledge") val includeKnowledge: Boolean? = null,
    @SerializedName("ServiceAccountId") val serviceAccountId: Int? = null,
    @SerializedName("TargetKey") val targetKey: Any? = null
)
