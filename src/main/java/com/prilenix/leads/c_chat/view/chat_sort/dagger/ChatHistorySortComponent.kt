/*
 * Dagger component for the chat history sort screen: it takes bindings from AppComponent, adds
 * both listed modules and fills a ChatHistorySortFragment's injected fields.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment

import dagger.Component

@Component(dependencies = [AppComponent::class],
    modules = [ChatHistorySortContextModule::class, ChatHistorySortModule::class])
interface ChatHistorySortComponent {

  abstract fun inject(context: ChatHistorySortFragment)
}
