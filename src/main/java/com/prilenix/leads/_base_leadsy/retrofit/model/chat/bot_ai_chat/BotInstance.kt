/*
 * Gson model of a bot instance with its status, timestamps, owner and descriptive strings, read
 * from capitalized JSON keys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as unparsed strings, and params is Any?, so any JSON value fits; because every
 * parameter defaults to null, Kotlin generates the no-argument constructor Gson can use.
 */
data class BotInstance(
    @SerializedName("Status")
    val status: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("Params")
    val params: Any? = null,
    @SerializedName("OwnerAccount")
    val ownerAccount: OwnerAccount? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null,
    @SerializedName("DisplaySummary")
    val displaySummary: String? = null,
    @SerializedName("SuperType")
    val superType: String? = null,
    @SerializedName("AccessType")
    val accessType: String? = null,
    @SerializedName("Name")
    val name: String? = null
)
