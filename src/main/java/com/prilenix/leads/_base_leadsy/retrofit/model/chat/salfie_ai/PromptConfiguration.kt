/*
 * Unlike the other models, uses var fields, so template variables and definition type can be
 * changed after construction.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class PromptConfiguration(
        @SerializedName("TemplateVariables")
        var templateVariables: TemplateVariables? = null,
        @SerializedName("PromptTemplateDefinitionType")
        var promptTemplateDefinitionType: String? = null
)
