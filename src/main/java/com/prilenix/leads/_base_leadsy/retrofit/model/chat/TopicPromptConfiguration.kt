/*
 * Gson model for a topic prompt, pairing a definition-type string with image-search variables;
 * mutable nullable fields can be set after construction.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class TopicPromptConfiguration(
    @SerializedName("TemplateVariables")
    var templateVariables: ImageSearchTemplateVariables? = null,
    @SerializedName("PromptTemplateDefinitionType")
    var promptTemplateDefinitionType: String? = null
)
