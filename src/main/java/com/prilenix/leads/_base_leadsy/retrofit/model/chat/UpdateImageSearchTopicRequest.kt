/*
 * Gson request body for updating an image-search topic, nesting a TopicPromptConfiguration
 * alongside draft, session title, title and key values.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null; messagePromptConfiguration is typed Any, so Gson writes whatever
 * object is assigned.
 */
data class UpdateImageSearchTopicRequest(
    @SerializedName("TopicPromptConfiguration")
    var topicPromptConfiguration: TopicPromptConfiguration? = null,
    @SerializedName("MessagePromptConfiguration")
    var messagePromptConfiguration: Any? = null,
    @SerializedName("CreateDraft")
    var createDraft: Boolean? = null,
    @SerializedName("SessionTitle")
    var sessionTitle: String? = null,
    @SerializedName("Title")
    var title: String? = null,
    @SerializedName("Key")
    var key: String? = null,
    @SerializedName("RemoveAllExistingSessionsIfDraft")
    var removeAllExistingSessionsIfDraft: Boolean? = null
)
