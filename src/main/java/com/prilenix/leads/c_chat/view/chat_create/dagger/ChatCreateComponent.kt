/*
 * Dagger component that builds the chat-create graph from AppComponent's bindings plus the two
 * chat-create modules, and injects a ChatCreateFragment.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ChatCreateContextModule::class, ChatCreateModule::class])
interface ChatCreateComponent {
    fun inject(context: ChatCreateFragment)
}
