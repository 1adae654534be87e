/*
 * Single-method callback that ChatsHistoryAdapter implements to place an updated chat.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.list;

import com.prilenix.leads._base_leadsy.retrofit.model.chat.Chat;

public interface ItemSortTimeListener {
    void doSortByDate(Chat item);
}
