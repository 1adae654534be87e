/*
 * Holds a set of string values that Gson reads from or writes to JSON, with each property mapped
 * by @SerializedName to a PascalCase key such as "BusinessName". Every property is a nullable var
 * that defaults to null, so keys missing from the JSON stay null, and callers can fill properties
 * one at a time before serializing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

/**
 * The timestamp is kept as a raw string, and nothing here parses or checks its format.
 */
data class TemplateVariables(
    @SerializedName("SocialPlatform")
    var socialPlatform: String? = null,
    @SerializedName("PostType")
    var postType: String? = null,
    @SerializedName("BusinessName")
    var businessName: String? = null,
    @SerializedName("AIWritingStyle")
    var aIWritingStyle: String? = null,
    @SerializedName("SpecialWritingDescriptors")
    var specialWritingDescriptors: String? = null,
    @SerializedName("AISummary")
    var aISummary: String? = null,
    @SerializedName("PostInstructions")
    var postInstructions: String? = null,
    @SerializedName("BusinessDescription")
    var businessDescription: String? = null,
    @SerializedName("Objective")
    var objective: String? = null,
    @SerializedName("Tones")
    var tones: String? = null,
    @SerializedName("Language")
    var language: String? = null,
    @SerializedName("AIPersonality")
    var aIPersonality: String? = null,
    @SerializedName("AdditionalInstructions")
    var additionalInstructions: String? = null,
    @SerializedName("ImageVideoDescription")
    var imageVideoDescription: String? = null,
    @SerializedName("InitializedTimestamp")
    var initializedTimestamp: String? = null
)
