/*
 * Dagger component that builds the AI chat graph from two modules plus the bindings AppComponent
 * exposes, then injects an AiChatFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment

import dagger.Component

@Component(
    modules = [AiChatContextModule::class, AiChatModule::class],
    dependencies = [AppComponent::class]
)
interface AiChatComponent {
    fun inject(context: AiChatFragment)
}
