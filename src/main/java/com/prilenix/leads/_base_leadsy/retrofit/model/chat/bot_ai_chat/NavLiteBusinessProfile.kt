/*
 * Describes one business profile in short form, with Gson mapping each PascalCase JSON key to its
 * field.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must cope with a missing id or name.
 */
data class NavLiteBusinessProfile(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("ExternalId")
    val externalId: String? = null,
    @SerializedName("ExternalPrincipalId")
    val externalPrincipalId: String? = null,
    @SerializedName("BusinessName")
    val businessName: String? = null
)
