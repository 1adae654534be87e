/*
 * Wraps one Brand object that Gson reads from the capitalized "Brand" key.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class NavActivitiesBrandResponse(
    @field:SerializedName("Brand")
    val brand: Brand? = null
)
