/*
 * Describes a JSON body for a social topic request. Gson maps each Kotlin property to the
 * capitalised key named in its SerializedName annotation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a caller can pass only the named arguments it
 * needs. MessagePromptConfiguration is typed Any, so Gson writes whatever object is given using
 * its runtime type.
 */
data class UpdateSocialTopicRequest(
    @SerializedName("TopicPromptConfiguration")
    val topicPromptConfiguration: SocialTopicPromptConfiguration? = null,
    @SerializedName("MessagePromptConfiguration")
    val messagePromptConfiguration: Any? = null,
    @SerializedName("CreateDraft")
    val createDraft: Boolean? = null,
    @SerializedName("SessionTitle")
    val sessionTitle: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("RemoveAllExistingSessionsIfDraft")
    val removeAllExistingSessionsIfDraft: Boolean? = null
)
