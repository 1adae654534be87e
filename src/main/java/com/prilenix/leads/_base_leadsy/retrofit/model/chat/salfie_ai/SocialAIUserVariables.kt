/*
 * Gson model of the prompt variables for a social post. Each field maps one snake_case JSON key,
 * such as business_name, to a nullable string, so a key missing from the JSON leaves its field
 * null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

/**
 * All thirteen properties have null defaults, so Kotlin generates a no-argument constructor that
 * Gson can use.
 */
data class SocialAIUserVariables(

	@field:SerializedName("social_platform")
	val socialPlatform: String? = null,

	@field:SerializedName("language")
	val language: String? = null,

	@field:SerializedName("ai_summary")
	val aiSummary: String? = null,

	@field:SerializedName("ai_writing_style")
	val aiWritingStyle: String? = null,

	@field:SerializedName("post_type")
	val postType: String? = null,

	@field:SerializedName("ai_personality")
	val aiPersonality: String? = null,

	@field:SerializedName("additional_instructions")
	val additionalInstructions: String? = null,

	@field:SerializedName("business_name")
	val businessName: String? = null,

	@field:SerializedName("business_description")
	val businessDescription: String? = null,

	@field:SerializedName("objective")
	val objective: String? = null,

	@field:SerializedName("special_writing_descriptors")
	val specialWritingDescriptors: String? = null,

	@field:SerializedName("post_instructions")
	val postInstructions: String? = null,

	@field:SerializedName("image_video_description")
	val imageVideoDescription: String? = null
)
