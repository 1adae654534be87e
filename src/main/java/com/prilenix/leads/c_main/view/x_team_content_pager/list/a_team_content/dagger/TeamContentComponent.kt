/*
 * Declares the Dagger component that builds the team content graph from AppComponent's exposed
 * bindings and both modules, then fills a TeamContentFragment's injected fields.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [TeamContentContextModule::class, TeamContentModule::class])
interface TeamContentComponent {

    fun inject(context: TeamContentFragment)
}
