/*
 * Dagger component that builds the team members screen's graph on top of AppComponent with the
 * context and members modules, then injects a TeamMembersFragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_members.TeamMembersFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [TeamMembersContextModule::class, TeamMembersModule::class]
)
interface TeamMembersComponent {
    fun inject(context: TeamMembersFragment?)
}
