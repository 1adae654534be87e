/*
 * Dagger component in NewTeamContentScope that builds this screen's objects from the two listed
 * modules and AppComponent's exposed bindings, then injects them into NewTeamContentFragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_content.NewTeamContentFragment
import dagger.Component

@NewTeamContentScope
@Component(
        dependencies = arrayOf(AppComponent::class),
        modules = arrayOf(NewTeamContentContextModule::class,
                NewTeamContentModule::class)
)
interface NewTeamContentComponent {

    fun inject(context: NewTeamContentFragment)
}
