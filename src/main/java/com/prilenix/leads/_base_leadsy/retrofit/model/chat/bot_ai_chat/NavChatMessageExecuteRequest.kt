/*
 * A request body for a content-generation call. Each field is a nullable string that Gson writes
 * under the snake_case key given in its SerializedName annotation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * All thirteen properties default to null, so callers pass only the values they have as named
 * arguments. With Gson's default settings, null properties are left out of the JSON instead of
 * being sent as null.
 */
data class NavChatMessageExecuteRequest(
    @SerializedName("post_instructions")
    val postInstructions: String? = null,
    @SerializedName("business_name")
    val businessName: String? = null,
    @SerializedName("additional_instructions")
    val additionalInstructions: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("image_video_description")
    val imageVideoDescription: String? = null,
    @SerializedName("social_platform")
    val socialPlatform: String? = null,
    @SerializedName("objective")
    val objective: String? = null,
    @SerializedName("special_writing_descriptors")
    val specialWritingDescriptors: String? = null,
    @SerializedName("ai_writing_style")
    val aiWritingStyle: String? = null,
    @SerializedName("ai_summary")
    val aiSummary: String? = null,
    @SerializedName("business_description")
    val businessDescription: String? = null,
    @SerializedName("ai_personality")
    val aiPersonality: String? = null,
    @SerializedName("post_type")
    val postType: String? = null
)
