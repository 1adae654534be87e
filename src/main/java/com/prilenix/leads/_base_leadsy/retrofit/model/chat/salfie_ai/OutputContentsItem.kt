/*
 * Has the same shape as the leader chat output entry; annotation elements are typed Any, so Gson
 * leaves them as generic maps, lists or primitives.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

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
