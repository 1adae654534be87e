/*
 * Gson model pairing a template string with its variables; each annotation targets the backing
 * field, which is where Gson reads names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class PromptTemplateConfiguration(
	@field:SerializedName("TemplateVariables")
	val templateVariables: TemplateVariables? = null,
	@field:SerializedName("Template")
	val template: String? = null
)
