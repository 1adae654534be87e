/*
 * Immutable Gson model of a session, holding its prompt template configuration, state, title, ids
 * and timestamps.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null. updatedOn is typed Any, so Gson keeps whatever JSON shape arrives,
 * unlike createdOn.
 */
data class ActiveSession(
    @SerializedName("PromptTemplateConfiguration") val promptTemplateConfiguration: PromptTemplateConfiguration? = null,
    @SerializedName("State") val state: String? = null,
    @SerializedName("UpdatedOn") val updatedOn: Any? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("TopicId") val topicId: Int? = null,
    @SerializedName("Id") val id: Int? = null,
    @SerializedName("CreatedOn") val createdOn: String? = null
)
