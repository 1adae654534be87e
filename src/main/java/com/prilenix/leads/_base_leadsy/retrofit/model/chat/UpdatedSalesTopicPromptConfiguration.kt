/*
 * Pairs a nested UpdatedSalesTemplateVariables under the TemplateVariables key with a
 * PromptTemplateDefinitionType string; both stay null unless set.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class UpdatedSalesTopicPromptConfiguration(
    @SerializedName("TemplateVariables") var templateVariables: UpdatedSalesTemplateVariables? = null,
    @SerializedName("PromptTemplateDefinitionType") var promptTemplateDefinitionType: String? = null
)
