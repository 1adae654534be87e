/*
 * Builds the Dagger graph for the teams screen from AppComponent's bindings plus two modules, and
 * fills a TeamsFragment's injected fields.
 */
package com.prilenix.leads.c_main.view.x_teams.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.TeamsFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [TeamsContextModule::class, TeamsModule::class])
interface TeamsComponent {
    fun inject(context: TeamsFragment)
}
