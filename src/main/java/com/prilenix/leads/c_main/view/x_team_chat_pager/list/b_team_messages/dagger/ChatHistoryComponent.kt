/*
 * Dagger component that builds the chat history screen's graph on top of AppComponent and its two
 * modules, and injects it into ChatHistoryFragment.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ChatHistoryContextModule::class, ChatHistoryModule::class])
interface ChatHistoryComponent {
    fun inject(context: ChatHistoryFragment)
}
