/*
 * Gson-mapped holder for three optional text values, each left null when its key is missing from
 * the JSON.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class UserVariables (
    @SerializedName("objective") val objective: String? = null,
    @SerializedName("business") val business: String? = null,
    @SerializedName("worre_message") val worre_message: String? = null
)
