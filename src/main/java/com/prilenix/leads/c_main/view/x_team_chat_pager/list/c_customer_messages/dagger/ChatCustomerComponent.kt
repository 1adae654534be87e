/*
 * Dagger component that builds the customer chat graph from the context module, the chat module
 * and AppComponent's bindings, and injects it into a ChatCustomerFragment.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment

import dagger.Component

@Component(modules = [ChatCustomerContextModule::class, ChatCustomerModule::class], dependencies = [(AppComponent::class)])
interface ChatCustomerComponent {
    fun inject(context: ChatCustomerFragment)
}
