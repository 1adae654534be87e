/*
 * Describes one input content piece: its value, type and detail level, each an optional JSON
 * string.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class InputContentsItem(
    @SerializedName("ContentValue")
    val contentValue: String? = null,
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("DetailsLevel")
    val detailsLevel: String? = null
)
