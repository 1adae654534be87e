/*
 * Gson model for the user variables that go with a reply request, keyed by snake_case JSON names.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

import com.google.gson.annotations.SerializedName

data class HelpMeReplyVariables(
    @SerializedName("image_urls") var image_urls: String? = null,
    @SerializedName("image_thumbnails") var image_thumbnails: String? = null,
    @SerializedName("objective") val objective: String? = null,
    @SerializedName("business_or_product_name") val business_or_product_name: String? = null,
    @SerializedName("business_or_product_description") val business_or_product_description: String? = null,
    @SerializedName("worre_message") val worre_message: String? = null
)
