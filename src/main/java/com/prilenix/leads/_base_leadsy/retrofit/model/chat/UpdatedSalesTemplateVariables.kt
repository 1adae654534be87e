/*
 * Maps twenty-three optional text values to and from JSON through Gson, binding each property by
 * @SerializedName to a PascalCase key. Matching goes by that key and not by the Kotlin name, so
 * oldDateMergeTag reads and writes DateMergeTag, and AISummary keeps its capitalised name.
 * Instances are nested inside UpdatedSalesTopicPromptConfiguration under the TemplateVariables
 * key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from parsed JSON leave those defaults in place. The first fifteen fields default to an empty
 * string and the last eight to null. Gson's default settings leave null fields out when
 * serializing, so an unset field in the second group is omitted while one in the first is sent as
 * "".
 */
data class UpdatedSalesTemplateVariables(
    @SerializedName("ContactMethod") var contactMethod: String? = "",
    @SerializedName("MessageGeneratorSettings") var messageGeneratorSettings: String? = "",
    @SerializedName("FollowerMessage") var followerMessage: String? = "",
    @SerializedName("Timestamp") var timestamp: String? = "",
    @SerializedName("DesiredOutput") var desiredOutput: String? = "",
    @SerializedName("PlatformName") var platformName: String? = "",
    @SerializedName("ContactPersonality") var contactPersonality: String? = "",
    @SerializedName("Attachment") var attachment: String? = "",
    @SerializedName("AdditionalInformation") var additionalInformation: String? = "",
    @SerializedName("SocialPostContent") var socialPostContent: String? = "",
    @SerializedName("FirstNameMergeTag") var firstNameMergeTag: String? = "",
    @SerializedName("MyFirstNameMergeTag") var myFirstNameMergeTag: String? = "",
    @SerializedName("AISummary") var AISummary: String? = "",
    @SerializedName("AIWritingStyle") var AIWritingStyle: String? = "",
    @SerializedName("AIPersonality") var AIPersonality: String? = "",

    @SerializedName("Language") var language: String? = null,
    @SerializedName("BusinessName") var businessName: String? = null,
    @SerializedName("BusinessDescription") var businessDescription: String? = null,
    @SerializedName("Tones") var tones: String? = null,
    @SerializedName("Objective") var objective: String? = null,
    @SerializedName("DateMergeTag") var oldDateMergeTag: String? = null,
    @SerializedName("AffiliateLinkMergeTag") var oldAffiliateLinkMergeTag: String? = null,
    @SerializedName("SpecialWritingDescriptors") var specialWritingDescriptors: String? = null,
)
