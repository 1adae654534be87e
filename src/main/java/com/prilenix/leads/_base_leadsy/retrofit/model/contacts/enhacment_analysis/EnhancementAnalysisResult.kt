/*
 * Pairs a PersonalityAnalysis with UsageStats from the chat model; either stays null when the JSON
 * lacks its key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.contacts.enhacment_analysis

import com.google.gson.annotations.SerializedName
import com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai.UsageStats

data class EnhancementAnalysisResult(

    @field:SerializedName("personalityAnalysis")
    val personalityAnalysis: PersonalityAnalysis? = null,

    @field:SerializedName("usageStats")
    val usageStats: UsageStats? = null
)
