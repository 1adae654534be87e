/*
 * Request body pairing owner account ids with bot names under Gson key names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * botNames is non-null and must always be supplied, though it may be empty; ownerAccountIds may be
 * null.
 */
data class AIBotsRequest (

    @SerializedName("OwnerAccountIds")
    val ownerAccountIds: ArrayList<Int>?,
    @SerializedName("BotNames")
    val botNames: ArrayList<String>

)
