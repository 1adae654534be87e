/*
 * Gson request body with one optional IsDeleted flag, null by default.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIBusinessProfileRequest(
    @SerializedName("IsDeleted") val isDeleted: Boolean? = null
)
