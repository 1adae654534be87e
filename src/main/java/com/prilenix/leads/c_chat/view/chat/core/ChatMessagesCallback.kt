/*
 * Callbacks a chat view receives: a message page flagged last with its end timetoken, appended
 * messages, and a scroll-to-bottom request.
 */
package com.prilenix.leads.c_chat.view.chat.core

import com.prilenix.leads._base_leadsy.pubnub.model.chat.ChatMessagePubnubModel

interface ChatMessagesCallback {
    fun setMessagesAndStatusRead(
        messages: ArrayList<ChatMessagePubnubModel>,
        isLast: Boolean,
        endTimetoken: Long
    )

    fun scrollChatBottomListener()

    fun addMessages(messages: ArrayList<ChatMessagePubnubModel>?, isLast: Boolean)

}
