/*
 * Gson request body that wraps a single required, non-null value under the CoPilotNames key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavAIBotsRequest(

    @SerializedName("CoPilotNames") val coPilotNames: ExactMatchesModel
)
