/*
 * Gson model of a created chat, holding its id, service account, title, key and timestamps. Each
 * field stays null when its key is absent, and updatedOn accepts any JSON type.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class AiNewChatResponse(
    @SerializedName("UpdatedOn")
    val updatedOn: Any? = null,

    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("ServiceAccountId")
    val serviceAccountId: Int? = null,

    @SerializedName("CreatedOn")
    val createdOn: String? = null,

    @SerializedName("Key")
    val key: String? = null
)
