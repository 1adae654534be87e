/*
 * Gson maps one AI thread response element from capitalized JSON keys onto nullable properties,
 * nesting CallerAccount, EricUserState and BotInstance.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Only userState is var, so it can be replaced after parsing; the Any? fields keep whatever JSON
 * shape arrives.
 */
data class AIThreadResponseElement(
    @SerializedName("CustomTags")
    val customTags: List<String?>? = null,
    @SerializedName("CallerAccount")
    val callerAccount: CallerAccount? = null,
    @SerializedName("UserState")
    var userState: EricUserState? = null,
    @SerializedName("CustomTag")
    val customTag: Any? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("TargetKey")
    val targetKey: Any? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("BotInstance")
    val botInstance: BotInstance? = null
)
