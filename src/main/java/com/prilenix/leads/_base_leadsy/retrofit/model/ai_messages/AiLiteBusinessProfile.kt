/*
 * Gson fills this name-and-id pair from the JSON keys businessName and _id.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.ai_messages

import com.google.gson.annotations.SerializedName

data class AiLiteBusinessProfile(
    @SerializedName("businessName")
    val businessName: String? = null,
    @SerializedName("_id")
    val id: String? = null
)
