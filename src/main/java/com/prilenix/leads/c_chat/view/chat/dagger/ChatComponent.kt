/*
 * Dagger component that joins AppComponent's exposed bindings with both chat modules to inject a
 * ChatFragment's fields.
 */
package com.prilenix.leads.c_chat.view.chat.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_chat.view.chat.ChatFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ChatContextModule::class, ChatModule::class])
interface ChatComponent {
    fun inject(context: ChatFragment)
}
