/*
 * Callback that the chat list adapter implements to place one chat by time.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.list

import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat

interface ItemSortTimeListener {
    fun doSortByDate(chat: Chat)
}
