/*
 * Declares the injector for the chat-history fragment. It takes app-wide services from
 * AppComponent and screen objects from the two chat-history modules.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.prilenix.leads._base_leadsy.application.builder.AppComponent;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class},
        modules = {ChatHistoryContextModule.class, ChatHistoryModule.class})
public interface ChatHistoryComponent {
    void inject(ChatHistoryFragment historyFragment);
}
