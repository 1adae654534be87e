/*
 * Holds a parsed bot reply with its reply text, a debug result, a run explanation and a STATE
 * value.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties
data class NavMessageJsonTextModel(
    @SerializedName("TextReply")
    val textReply: String? = null,
    @SerializedName("DebugRequestResult")
    val debugRequestResult: String? = null,
    @SerializedName("__STATE")
    val sTATE: STATE? = null,
    @SerializedName("RunExplanation")
    val runExplanation: String? = null
)
