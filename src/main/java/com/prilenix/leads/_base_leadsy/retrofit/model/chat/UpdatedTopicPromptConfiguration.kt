/*
 * Pairs template variables with a prompt template definition type, which Gson maps to JSON and
 * Parcelize makes passable as a Parcelable.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdatedTopicPromptConfiguration(
    @SerializedName("TemplateVariables") var templateVariables: UpdatedTemplateVariables? = null,
    @SerializedName("PromptTemplateDefinitionType") var promptTemplateDefinitionType: String? = null
) : Parcelable
