/*
 * Builds the Dagger graph that injects NavChatFragment, taking shared bindings from what
 * AppComponent exposes and screen bindings from the two listed modules.
 */
package com.prilenix.leads.d_nav_chat.NavFragment.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.dagger.NavChatContextModule
import com.prilenix.leads.d_nav_chat.NavFragment.NavChatFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [NavChatContextModule::class, NavChatModule::class]
)
interface NavChatComponent {

    fun inject(context: NavChatFragment)
}
