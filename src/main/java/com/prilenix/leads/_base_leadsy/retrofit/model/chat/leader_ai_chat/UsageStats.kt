/*
 * Carries completion and prompt token counts; a missing count is null, not zero.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class UsageStats(
    @SerializedName("CompletionTokens")
    val completionTokens: Int? = null,
    @SerializedName("PromptTokens")
    val promptTokens: Int? = null
)
