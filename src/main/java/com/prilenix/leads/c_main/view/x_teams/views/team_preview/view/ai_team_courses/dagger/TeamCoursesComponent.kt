/*
 * Dagger component that injects TeamCoursesFragment, drawing shared bindings from AppComponent and
 * screen-specific bindings from the context module and the feature module.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.TeamCoursesFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [TeamCoursesContextModule::class, TeamCoursesModule::class])
interface TeamCoursesComponent {
    fun inject(context: TeamCoursesFragment)
}
