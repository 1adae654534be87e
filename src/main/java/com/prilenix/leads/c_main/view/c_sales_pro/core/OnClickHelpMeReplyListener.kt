/*
 * Callback contract for like and dislike taps on an AI bot history item; each method receives the
 * tapped element.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement

interface OnClickHelpMeReplyListener {
    fun onLikeClicked(item: AIBotHistoryResponseElement)
    fun onDlikeClicked(item: AIBotHistoryResponseElement)
}
