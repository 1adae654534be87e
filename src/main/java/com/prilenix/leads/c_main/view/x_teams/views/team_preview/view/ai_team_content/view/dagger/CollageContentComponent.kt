/*
 * Dagger component for the collage content screen: it combines AppComponent's exposed bindings
 * with two modules and fills the injectable members of a CollageContentFragment passed to inject.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.view.CollageContentFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [
    CollageContentContextModule::class,
    CollageContentModule::class])
interface CollageContentComponent {
    fun inject(context: CollageContentFragment)
}
