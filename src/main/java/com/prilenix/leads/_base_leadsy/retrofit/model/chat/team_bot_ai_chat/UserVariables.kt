/*
 * Gson model for a single variable read from the lowercase key preferred_name.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.team_bot_ai_chat

import com.google.gson.annotations.SerializedName

data class UserVariables(

    @field:SerializedName("preferred_name")
    val preferredName: Any? = null
)
