/*
 * Dagger component that builds the team manager graph on top of AppComponent and its two modules,
 * then injects it into a TeamManagerFragment.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [TeamManagerContextModule::class, TeamManagerModule::class]
)
interface TeamManagerComponent {
    fun inject(context: TeamManagerFragment)
}
