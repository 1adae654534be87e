/*
 * Gson request body carrying optional lists of life-state and type-key strings, sent under the
 * keys LifeStates and TypeKeys.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.eric_ai_chat

import com.google.gson.annotations.SerializedName

data class NewEricMessageRequest(
    @SerializedName("LifeStates") val lifeStates: List<String>? = null,
    @SerializedName("TypeKeys") val typeKeys: List<String>? = null
)
