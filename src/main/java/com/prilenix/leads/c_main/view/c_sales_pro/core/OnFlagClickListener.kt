/*
 * Single callback, invoked with the AI bot history item whose flag control was tapped.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.core

import com.prilenix.leads._base_leadsy.retrofit.model.chat.bot_ai_chat.AIBotHistoryResponseElement

interface OnFlagClickListener {
    fun onFlagClicked(item: AIBotHistoryResponseElement)
}
