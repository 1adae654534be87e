/*
 * Immutable Gson model whose JSON keys are PascalCase, such as Id, TopicId and State; CreatedOn
 * and UpdatedOn stay unparsed strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so an absent or null key leaves that property
 * null.
 */
data class NewAiSessionResponseItem(
    @SerializedName("PromptTemplateConfiguration")
    val promptTemplateConfiguration: PromptTemplateConfiguration? = null,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("TopicId")
    val topicId: Int? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null
)
