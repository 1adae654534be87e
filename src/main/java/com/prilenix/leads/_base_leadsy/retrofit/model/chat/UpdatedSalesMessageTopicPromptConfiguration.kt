/*
 * Pairs the sales message template variables with a prompt template type name, and both default to
 * null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class UpdatedSalesMessageTopicPromptConfiguration(
    @SerializedName("TemplateVariables")
    var templateVariables: UpdatedSalesMessageTemplateVariables? = null,
    @SerializedName("PromptTemplateDefinitionType")
    var promptTemplateDefinitionType: String? = null
)
