/*
 * Request body that asks for a new chat by title and key, serialized through Gson names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

data class AiNewChatRequest(
    @SerializedName("Title")
    val title: String? = null,

    @SerializedName("Key")
    val key: String? = null
)
