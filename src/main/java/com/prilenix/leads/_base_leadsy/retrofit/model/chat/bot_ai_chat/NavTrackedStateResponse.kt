/*
 * Gson reads the JSON key "NavTrackedStateResponse" into this list; the list and each entry may be
 * null.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavTrackedStateResponse(
    @SerializedName("NavTrackedStateResponse")
    val navTrackedStateResponse: List<NavTrackedStateResponseItem?>? = null
)
