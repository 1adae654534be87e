/*
 * Dagger component that takes its shared bindings from AppComponent, combines the two course
 * player modules, and injects a CoursePlayerFragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.course_player.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.e_refer.CoursePlayerFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [CoursePlayerContextModule::class, CoursePlayerModule::class])
interface CoursePlayerComponent {

    fun inject(context: CoursePlayerFragment)

}
