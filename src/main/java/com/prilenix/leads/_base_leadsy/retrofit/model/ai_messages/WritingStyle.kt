/*
 * Models a JSON writing style with camel-case keys; generatedText is fixed, while the other fields
 * stay mutable after construction.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class WritingStyle(
    @SerializedName("generatedText") val generatedText: String? = null,
    @SerializedName("instructions") var instructions: String? = null,
    @SerializedName("settings") var settings: Settings? = null,
    @SerializedName("descriptors") var descriptors: List<String>? = null
)
