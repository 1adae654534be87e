/*
 * Gson maps this set of text variables for a social post template, covering business, platform,
 * style and instruction values. Each JSON key is PascalCase while each Kotlin property is
 * camelCase, and only the SerializedName annotations connect the two. Renaming a property leaves
 * the JSON unchanged, but editing an annotation string changes the key on the wire.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Silences the property-naming inspection. Every field is a nullable String defaulting to null,
 * including initializedTimestamp, which stays as unparsed text.
 */
@Suppress("PropertyName")
data class SocialTemplateVariables(
    @SerializedName("SocialPlatform")
    val socialPlatform: String? = null,
    @SerializedName("PostType")
    val postType: String? = null,
    @SerializedName("BusinessName")
    val businessName: String? = null,
    @SerializedName("AIWritingStyle")
    val aIWritingStyle: String? = null,
    @SerializedName("SpecialWritingDescriptors")
    val specialWritingDescriptors: String? = null,
    @SerializedName("AISummary")
    val aISummary: String? = null,
    @SerializedName("PostInstructions")
    val postInstructions: String? = null,
    @SerializedName("BusinessDescription")
    val businessDescription: String? = null,
    @SerializedName("Objective")
    val objective: String? = null,
    @SerializedName("Tones")
    val tones: String? = null,
    @SerializedName("Language")
    val language: String? = null,
    @SerializedName("AIPersonality")
    val aIPersonality: String? = null,
    @SerializedName("AdditionalInstructions")
    val additionalInstructions: String? = null,
    @SerializedName("ImageVideoDescription")
    val imageVideoDescription: String? = null,
    @SerializedName("InitializedTimestamp")
    val initializedTimestamp: String? = null
)
