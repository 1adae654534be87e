/*
 * Models a topic that Gson reads from JSON with capitalised keys. getBusinessProfileID follows
 * topicPromptConfiguration, then templateVariables, then messageGeneratorSettings, parses that
 * text into AiBusinessProfileSettings and returns its id or an empty string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class AiTopic(
    @SerializedName("TopicPromptConfiguration")
    val topicPromptConfiguration: TopicPromptConfiguration? = null,
    @SerializedName("ActiveSession")
    val activeSession: ActiveSession? = null,
    @SerializedName("MessagePromptConfiguration")
    val messagePromptConfiguration: Any? = null,
    @SerializedName("ApplyMessageTemplateOnce")
    val applyMessageTemplateOnce: Boolean? = null,
    @SerializedName("State")
    val state: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("Key")
    val key: String? = null,
) {
    fun getBusinessProfileID(): String {
        var businessProfileID = ""
        // Returns the empty default if any link in this chain is null.
        val messageGeneratorSettings = topicPromptConfiguration?.templateVariables?.messageGeneratorSettings ?: return businessProfileID
        // A plain substring test decides whether to parse. Text {"businessProfileId":"abc"}
        // returns abc, while text without that substring returns the empty default without being
        // parsed.
        if (messageGeneratorSettings.contains("businessProfileId")) {
            val gson = Gson()
            val typeSocial = object : TypeToken<AiBusinessProfileSettings>() {}.type
            // If the parsed JSON holds a null businessProfileId, the result also falls back to an
            // empty string. Malformed JSON makes Gson throw instead.
            return gson.fromJson<AiBusinessProfileSettings>(messageGeneratorSettings, typeSocial).businessProfileId?:""
        }
        return businessProfileID
    }
}
