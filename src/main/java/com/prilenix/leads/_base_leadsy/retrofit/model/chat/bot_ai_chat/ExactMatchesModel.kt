/*
 * Gson model for an ExactMatches JSON array of strings; the list property is non-null and has no
 * default.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class ExactMatchesModel(
    @SerializedName("ExactMatches")
    val exactMatches: ArrayList<String>
)
