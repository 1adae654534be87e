/*
 * Gson model for one content entry; each capitalized JSON key binds to its property's backing
 * field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON leave their property null.
 */
data class OutputContentsItem(

    @field:SerializedName("ContentValue")
    val contentValue: String? = null,

    @field:SerializedName("Type")
    val type: String? = null,

    @field:SerializedName("TextAnnotations")
    val textAnnotations: List<Any?>? = null,

    @field:SerializedName("MessageId")
    val messageId: String? = null
)
