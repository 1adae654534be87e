/*
 * Declares the Dagger component that combines the bindings exported by AppComponent with the
 * context module and the presenter, view and model module, and injects the result into a
 * TeamsNotAvailableFragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [TeamsNotAvailableContextModule::class, TeamsNotAvailableModule::class]
)
interface TeamsNotAvailableComponent {
    fun inject(context: TeamsNotAvailableFragment?)
}
