/*
 * Gson model pairing a nullable title with a nullable integer topic id, under the keys Title and
 * TopicId.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class NewAiSessionRequest(

    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("TopicId")
    val topicId: Int? = null
)
