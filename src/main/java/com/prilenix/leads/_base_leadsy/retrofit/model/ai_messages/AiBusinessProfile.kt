/*
 * Immutable Gson model of a business profile with its name, descriptions, keywords, language,
 * owner and timestamps.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * The id property is read from the _id key. Every field defaults to null, so missing keys stay
 * null. Equality, as generated for a data class, compares all ten fields.
 */
data class AiBusinessProfile(
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("keywords") val keywords: String? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null,
    @SerializedName("businessDescription") val businessDescription: String? = null,
    @SerializedName("businessName") val businessName: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("_id") val id: String? = null,
    @SerializedName("productDescription") val productDescription: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null
)
