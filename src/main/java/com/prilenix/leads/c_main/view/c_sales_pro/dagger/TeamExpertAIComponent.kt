/*
 * Builds the team expert AI graph from its context and main modules plus AppComponent's exported
 * bindings, and fills the injected members of TeamExpertAIFragment through inject.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment

import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [TeamExpertAIContextModule::class, TeamExpertAIModule::class])
interface TeamExpertAIComponent {

    fun inject(context: TeamExpertAIFragment)
}
