/*
 * Carries a bot AI chat's named string variables, each bound by Gson to the snake_case JSON key in
 * its annotation.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key absent from the JSON leaves that field null.
 */
data class NavChatVariables(
    @SerializedName("image_urls")
    val image_urls: String? = null,
    @SerializedName("image_thumbnails")
    val image_thumbnails: String? = null,
    @SerializedName("objective")
    val objective: String? = null,
    @SerializedName("business_or_product_name")
    val business_or_product_name: String? = null,
    @SerializedName("business_or_product_description")
    val business_or_product_description: String? = null,
    @SerializedName("worre_message")
    val worre_message: String? = null
)
