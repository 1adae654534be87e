/*
 * Dagger component that combines the two chat settings modules with the bindings AppComponent
 * exposes, and injects the result into a ChatSettingsFragment.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment
import dagger.Component

@Component(modules = [ChatSettingsContextModule::class, ChatSettingsModule::class], dependencies = [AppComponent::class])
interface ChatSettingsComponent {
    fun inject(context: ChatSettingsFragment)
}
