/*
 * Gson-mapped prompt configuration pairing SocialTemplateVariables with a template-definition type
 * string; a key absent from the JSON leaves its property null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class SocialTopicPromptConfiguration(
    @SerializedName("TemplateVariables")
    val templateVariables: SocialTemplateVariables? = null,
    @SerializedName("PromptTemplateDefinitionType")
    val promptTemplateDefinitionType: String? = null
)
