/*
 * Gson model of token counts keyed by capitalized JSON names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Counts are nullable Ints, so an absent key leaves null, not zero.
 */
data class UsageStats(

    @field:SerializedName("CompletionTokens")
    val completionTokens: Int? = null,

    @field:SerializedName("PromptTokens")
    val promptTokens: Int? = null
)
