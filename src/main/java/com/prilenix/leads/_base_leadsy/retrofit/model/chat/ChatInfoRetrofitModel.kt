package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Body of the update-chat call: the new chat name.
 */
data class ChatInfoRetrofitModel(
    @SerializedName("name") val name: String? = null
)
