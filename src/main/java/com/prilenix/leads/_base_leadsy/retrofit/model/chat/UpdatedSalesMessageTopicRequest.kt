/*
 * Holds a request body whose Kotlin properties Gson maps to PascalCase JSON keys through
 * @SerializedName, nesting two prompt-configuration objects beside draft flags, titles and a key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers can set only the fields they need.
 */
data class UpdatedSalesMessageTopicRequest(
    @SerializedName("TopicPromptConfiguration")
    var topicPromptConfiguration: UpdatedSalesMessageTopicPromptConfiguration? = null,
    @SerializedName("CreateDraft")
    var createDraft: Boolean? = null,
    @SerializedName("SessionTitle")
    var sessionTitle: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Key")
    var key: String? = null,
    @SerializedName("RemoveAllExistingSessionsIfDraft")
    var removeAllExistingSessionsIfDraft: Boolean? = null,
    @SerializedName("MessagePromptConfiguration")
    var messagePromptConfiguration: MessageTopicPromptConfiguration? = null
)
