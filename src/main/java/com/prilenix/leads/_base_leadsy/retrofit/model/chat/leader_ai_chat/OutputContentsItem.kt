/*
 * Holds one output content entry of a leader chat reply, read from capitalized JSON keys; any
 * absent key stays null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class OutputContentsItem(
    @SerializedName("ContentValue")
    val contentValue: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("TextAnnotations")
    val textAnnotations: List<Any>? = null,
    @SerializedName("MessageId")
    val messageId: String? = null
)
