/*
 * Gson request body for running a compliance check. Each property is written under the PascalCase
 * JSON key named in its SerializedName, and every field is nullable with a null default.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat.InputContentsItem

/**
 * The nested SocialAIComplianceVariables object is written as this request's UserVariables.
 */
data class SocialAIExecuteComplianceRequest(

    @SerializedName("BotInstanceId")
    val botInstanceId: Int? = null,

    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,

    @SerializedName("ThreadId")
    val threadId: String? = null,

    @SerializedName("InputContents")
    val inputContents: List<InputContentsItem>? = null,

    @SerializedName("UserVariables")
    val userVariables: SocialAIComplianceVariables? = null


)
