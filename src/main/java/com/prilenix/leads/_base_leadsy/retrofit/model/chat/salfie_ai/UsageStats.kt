/*
 * Gson-mapped token counts; an absent key leaves its count null rather than zero.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class UsageStats(
    @SerializedName("CompletionTokens")
    val completionTokens: Int? = null,
    @SerializedName("PromptTokens")
    val promptTokens: Int? = null
)
