/*
 * Carries the values a prompt template is filled with, as a Gson model whose PascalCase JSON keys
 * map to camelCase properties through SerializedName. Every field is a nullable String defaulting
 * to null, so a missing key leaves its property null and the class can be built with no arguments.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Values arrive as plain strings, Timestamp and Attachment included, so any parsing into other
 * types has to happen outside this class.
 */
data class TemplateVariables(
    @SerializedName("AdditionalInformation")
    val additionalInformation: String? = null,
    @SerializedName("DateMergeTag")
    val dateMergeTag: String? = null,
    @SerializedName("FirstNameMergeTag")
    val firstNameMergeTag: String? = null,
    @SerializedName("BusinessName")
    val businessName: String? = null,
    @SerializedName("MessageGeneratorSettings")
    val messageGeneratorSettings: String? = null,
    @SerializedName("ContactPersonality")
    val contactPersonality: String? = null,
    @SerializedName("Attachment")
    val attachment: String? = null,
    @SerializedName("AffiliateLinkMergeTag")
    val affiliateLinkMergeTag: String? = null,
    @SerializedName("Timestamp")
    val timestamp: String? = null,
    @SerializedName("BusinessDescription")
    val businessDescription: String? = null,
    @SerializedName("Objective")
    val objective: String? = null,
    @SerializedName("Tones")
    val tones: String? = null,
    @SerializedName("Language")
    val language: String? = null,
    @SerializedName("ContactMethod")
    val contactMethod: String? = null,
    @SerializedName("MyFirstNameMergeTag")
    val myFirstNameMergeTag: String? = null
)
