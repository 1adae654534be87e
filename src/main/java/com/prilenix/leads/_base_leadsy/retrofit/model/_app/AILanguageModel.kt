package com.prilenix.leads._base_leadsy.retrofit.model._app

import com.google.gson.annotations.SerializedName

/**
 * A language the AI can write in: its display name and the code sent to the AI.
 */
data class AILanguageModel(
    @SerializedName("languageName") val languageName: String,
    @SerializedName("languageCode") val languageCode: String
)
