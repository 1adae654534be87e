/*
 * Holds a business profile as Gson reads it from JSON. Each @SerializedName maps a PascalCase key
 * to a camelCase property, and every property is nullable with a null default, so a key missing
 * from the payload is left null instead of failing.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Timestamps stay as raw strings and Keywords is a single string, not a list. SalesSystemData and
 * Brand are nested objects that Gson fills from their own keys.
 */
data class BusinessProfile(
    @SerializedName("IsDeleted")
    val isDeleted: Boolean? = null,
    @SerializedName("BusinessDescriptionGenerated")
    val businessDescriptionGenerated: String? = null,
    @SerializedName("Keywords")
    val keywords: String? = null,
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
    @SerializedName("Brand")
    val brand: Brand? = null,
    @SerializedName("Language")
    val language: String? = null,
    @SerializedName("UpdatedOn")
    val updatedOn: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("CreatedOn")
    val createdOn: String? = null
)
