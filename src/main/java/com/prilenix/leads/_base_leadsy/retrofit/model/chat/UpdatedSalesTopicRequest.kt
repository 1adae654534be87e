/*
 * Holds a Gson request body for updating a sales topic, bundling titles, a key, draft flags and
 * nested prompt configurations.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null, so callers fill in only the fields they set, and SerializedName
 * fixes the JSON keys.
 */
data class UpdatedSalesTopicRequest(
    @SerializedName("TopicPromptConfiguration") var topicPromptConfiguration: UpdatedSalesTopicPromptConfiguration? = null,
    @SerializedName("CreateDraft") var createDraft: Boolean? = null,
    @SerializedName("SessionTitle") var sessionTitle: String? = null,
    @SerializedName("Title") var title: String? = null,
    @SerializedName("Key") var key: String? = null,
    @SerializedName("RemoveAllExistingSessionsIfDraft") var removeAllExistingSessionsIfDraft: Boolean? = null,
    @SerializedName("MessagePromptConfiguration") var messagePromptConfiguration: MessageTopicPromptConfiguration? = null
)
