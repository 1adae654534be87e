/*
 * One element of a bot list response, mapped by Gson from capitalized JSON keys, with ownerAccount
 * parsed into a nested OwnerAccount object.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so absent keys stay null; params is typed Any, so its runtime type
 * follows whatever JSON value arrives.
 */
data class AIBotsResponseElement (
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("Params")
    val params: Any? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("OwnerAccount")
    val ownerAccount: OwnerAccount? = null,
    @SerializedName("DisplaySummary")
    val displaySummary: String? = null,
    @SerializedName("SuperType")
    val superType: String? = null,
    @SerializedName("AccessType")
    val accessType: String? = null,
    @SerializedName("Name")
    val name: String? = null

)
