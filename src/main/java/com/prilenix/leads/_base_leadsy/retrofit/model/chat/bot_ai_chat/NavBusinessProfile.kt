/*
 * Gson model for a business profile record that maps PascalCase JSON keys onto camelCase Kotlin
 * properties through SerializedName.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Gson can fill any subset of keys and absent
 * keys stay null. Keywords is typed Any, so its runtime shape (string, list or map) depends on the
 * JSON received. CreatedOn and UpdatedOn stay raw strings and are not parsed.
 */
data class NavBusinessProfile(
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,

    @SerializedName("BusinessDescriptionGenerated")
    val businessDescriptionGenerated: String? = null,

    @SerializedName("Keywords")
    val keywords: Any? = null,

    @SerializedName("BusinessName")
    val businessName: String? = null,

    @SerializedName("ExternalId")
    val externalId: String? = null,

    @SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,

    @SerializedName("SalesSystemData")
    val salesSystemData: SalesSystemData? = null,

    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,

    @SerializedName("BusinessDescription")
    val businessDescription: String? = null,

    @SerializedName("Language")
    val language: String? = null,

    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("CreatedOn")
    val createdOn: String? = null
)
