package com.prilenix.leads._base_leadsy.retrofit.model.chat

import com.google.gson.annotations.SerializedName

/**
 * Body of the create-chat and add-participants calls: the ids of the accounts to add.
 */
data class ChatCreateRetrofitModel(
    @SerializedName("participants") val participants: ArrayList<String>? = null
)
