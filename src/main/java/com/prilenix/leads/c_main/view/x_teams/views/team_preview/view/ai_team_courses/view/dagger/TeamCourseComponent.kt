/*
 * Builds the Dagger graph that injects a TeamCourseFragment, combining TeamCourseContextModule and
 * TeamCourseModule with whatever bindings AppComponent exposes.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.TeamCourseFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [TeamCourseContextModule::class, TeamCourseModule::class])
interface TeamCourseComponent {

    fun inject(context: TeamCourseFragment)
}
