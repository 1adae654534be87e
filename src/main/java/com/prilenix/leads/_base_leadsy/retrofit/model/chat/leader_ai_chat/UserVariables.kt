/*
 * Maps the snake_case preferred_name JSON key onto preferredName; null when absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.leader_ai_chat

import com.google.gson.annotations.SerializedName

data class UserVariables(
    @SerializedName("preferred_name")
    val preferredName: String? = null
)
