/*
 * Message model with no Gson name annotations, holding an id, AI and human text, and image links;
 * mMessageType falls back to -1 when not given.
 */
package com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat

data class NavAILiteMessageItem(
    val id: String? = null,
    val aIMessage: String? = null,
    val humanMessage: String? = null,
    val image_url: String? = null,
    val image_thumbnail: String? = null,
    val mMessageType: Int = -1
)
