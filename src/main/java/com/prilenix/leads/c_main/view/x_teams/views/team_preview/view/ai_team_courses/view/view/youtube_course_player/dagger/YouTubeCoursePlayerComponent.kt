/*
 * Declares the Dagger component that builds the player screen's graph from its context and player
 * modules, with shared bindings taken from AppComponent, and injects it into the fragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.youtube_course_player.YouTubeCoursePlayerFragment
import dagger.Component

@Component(modules = [YouTubeCoursePlayerContextModule::class, YouTubeCoursePlayerModule::class], dependencies = [AppComponent::class])
interface YouTubeCoursePlayerComponent {
    fun inject(context: YouTubeCoursePlayerFragment?)
}
