/*
 * Builds the team chat AI object graph from its two listed modules plus whatever AppComponent
 * exports, and fills the injected members of TeamChatAIFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment

import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [TeamChatAIContextModule::class, TeamChatAIModule::class])
interface TeamChatAIComponent {

    fun inject(context: TeamChatAIFragment)
}
