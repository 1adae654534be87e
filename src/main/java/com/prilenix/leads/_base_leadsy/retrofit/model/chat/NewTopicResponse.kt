/*
 * Immutable Gson model with PascalCase keys, nesting an ActiveSession object beside the title,
 * key, ids, timestamps and PromptTemplateDefinitionType string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Nothing is checked here: any property may be null, and CreatedOn and UpdatedOn remain raw
 * strings.
 */
data class NewTopicResponse(
    @SerializedName("ActiveSession")
    val activeSession: ActiveSession? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("PromptTemplateDefinitionType")
    val promptTemplateDefinitionType: String? = null
)
