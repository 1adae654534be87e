/*
 * Holds six integer style settings for AI messages, which Gson maps under JSON keys identical to
 * the property names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor, and the vals
 * cannot change once built.
 */
data class Settings(
    @SerializedName("emojis")
    val emojis: Int? = null,
    @SerializedName("humor")
    val humor: Int? = null,
    @SerializedName("tone")
    val tone: Int? = null,
    @SerializedName("dramaticCapitalisationAndPunctuation")
    val dramaticCapitalisationAndPunctuation: Int? = null,
    @SerializedName("length")
    val length: Int? = null,
    @SerializedName("formality")
    val formality: Int? = null
)
