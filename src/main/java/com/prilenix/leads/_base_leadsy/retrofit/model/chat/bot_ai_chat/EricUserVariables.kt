/*
 * Optional snake_case user variables sent inside EricAIExecuteRequest; the JSON keys match the
 * property names, and each value is null when unset.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class EricUserVariables(
    @SerializedName("preferred_name")
    val preferred_name: String? = null,
    @SerializedName("worre_message")
    val worre_message: String? = null,
    @SerializedName("special_instructions")
    val special_instructions: String? = null
)
