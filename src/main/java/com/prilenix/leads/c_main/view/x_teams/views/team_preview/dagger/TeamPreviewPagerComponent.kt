/*
 * Declares the Dagger component that injects TeamPreviewPagerFragment, combining its two modules
 * with bindings exposed by AppComponent.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.TeamPreviewPagerFragment
import dagger.Component

@Component(modules = [TeamPreviewPagerContextModule::class, TeamPreviewPagerModule::class], dependencies = [AppComponent::class])
interface TeamPreviewPagerComponent {
    /**
     * Fills the fragment's injectable members; the argument is the fragment itself, whatever the
     * parameter name says.
     */
    fun inject(context: TeamPreviewPagerFragment)
}
