/*
 * Gson maps this sales AI message payload to JSON under keys equal to the property names. Every
 * property is a nullable var that defaults to null, so an empty instance can be filled in field by
 * field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * attachment is typed Any?, so its JSON shape follows whatever object is assigned at runtime.
 */
data class SalesAiBusinessProfileSettings(
    @SerializedName("attachment") var attachment: Any? = null,
    @SerializedName("businessProfileId") var businessProfileId: String? = null,
    @SerializedName("messageToReply") var messageToReply: String? = null,
    @SerializedName("objective") var objective: String? = null,
    @SerializedName("advanced") var advanced: SalesAIAdvanced? = null,
    @SerializedName("details") var details: String? = null,
    @SerializedName("postText") var postText: String? = null
)
