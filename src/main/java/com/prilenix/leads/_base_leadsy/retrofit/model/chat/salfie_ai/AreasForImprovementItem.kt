/*
 * Holds one titled improvement suggestion with its description, both optional JSON strings.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.salfie_ai

import com.google.gson.annotations.SerializedName

data class AreasForImprovementItem(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("title")
    val title: String? = null
)
