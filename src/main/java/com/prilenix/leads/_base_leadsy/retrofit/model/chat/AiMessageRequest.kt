/*
 * Carries request text and a topic id as JSON under capitalised keys; either may be null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class AiMessageRequest (
    @SerializedName("RequestText")
    val requestText: String? = null,
    @SerializedName("TopicId")
    val topicId: Int? = null
)
