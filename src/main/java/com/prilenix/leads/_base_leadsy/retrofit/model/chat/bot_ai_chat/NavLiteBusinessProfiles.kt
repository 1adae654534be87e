/*
 * Wraps the short business profiles held under the JSON key data, which stays null rather than
 * empty when that key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavLiteBusinessProfiles(
    @SerializedName("data")
    val data: List<NavLiteBusinessProfile>? = null
)
