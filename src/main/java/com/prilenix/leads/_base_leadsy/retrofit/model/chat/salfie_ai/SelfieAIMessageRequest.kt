/*
 * Request body for an AI message call, carrying optional image URLs, prompt text and a
 * PromptConfiguration for Gson to serialize.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class SelfieAIMessageRequest(
    @SerializedName("RequestImageUrls")
    var requestImageUrls: List<String>? = null,
    @SerializedName("RequestText")
    var requestText: String? = null,
    @SerializedName("PromptConfiguration")
    var promptConfiguration: PromptConfiguration? = null
)
