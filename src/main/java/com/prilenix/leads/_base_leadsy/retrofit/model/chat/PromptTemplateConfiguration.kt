/*
 * Gson model pairing an optional template string with its TemplateVariables, read from capitalised
 * JSON keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class PromptTemplateConfiguration(
    @SerializedName("TemplateVariables")
    val templateVariables: TemplateVariables? = null,
    @SerializedName("Template")
    val template: String? = null
)
