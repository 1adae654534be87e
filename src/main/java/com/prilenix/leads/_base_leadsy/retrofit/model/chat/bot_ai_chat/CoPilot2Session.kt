/*
 * Holds a co-pilot session record read by Gson, where the service account comes both as an
 * embedded object and as an id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * The embedded ServiceAccount and ServiceAccountId are filled independently, so either can be null
 * while the other is set.
 */
data class CoPilot2Session(
    @SerializedName("ServiceAccount")
    val serviceAccount: ServiceAccount? = null,
    @SerializedName("BotInstanceId")
    val botInstanceId: Int? = null,
    @SerializedName("ThreadId")
    val threadId: String? = null,
    @SerializedName("LastUsedOn")
    val lastUsedOn: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,
    @SerializedName("TargetKey")
    val targetKey: String? = null,
    @SerializedName("CoPilot2Id")
    val coPilot2Id: Int? = null
)
