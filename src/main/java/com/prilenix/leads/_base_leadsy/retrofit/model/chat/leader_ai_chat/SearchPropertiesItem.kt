/*
 * Pairs a search property type with its value string; either is null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class SearchPropertiesItem(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("Value")
    val value: String? = null
)
