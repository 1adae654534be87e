/*
 * Gson model that wraps the JSON BasicInfo object; basicInfo stays null when that key is absent.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("BasicInfo")
    val basicInfo: BasicInfo? = null
)
