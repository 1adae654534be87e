/*
 * Dagger component that builds the bot AI chat graph from two modules and AppComponent's exposed
 * bindings, then injects a BotAiChatFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment

import dagger.Component

@Component(
    modules = [BotAiChatContextModule::class, BotAiChatModule::class],
    dependencies = [AppComponent::class]
)
interface BotAiChatComponent {
    fun inject(context: BotAiChatFragment)
}
