/*
 * Holds message-generator settings that Gson fills from JSON by each @SerializedName key; AiTopic
 * parses its settings text into this class only to read businessProfileId.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so keys absent from the JSON stay null.
 */
data class AiBusinessProfileSettings(
    @SerializedName("messagePlaceholders")
    var messagePlaceholders: List<String>? = null,
    @SerializedName("attachment")
    var attachment: Any? = null,
    @SerializedName("tones")
    var tones: List<String>? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("details")
    var details: Any? = null,
    @SerializedName("businessProfileId")
    var businessProfileId: String? = null,
    @SerializedName("objective")
    var objective: String? = null
)
