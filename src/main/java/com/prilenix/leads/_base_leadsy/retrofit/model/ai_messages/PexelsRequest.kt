/*
 * Wraps one topicInstructions string under the same JSON key; it stays null when unset.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class PexelsRequest(
    @SerializedName("topicInstructions")
    val topicInstructions: String? = null,
)
