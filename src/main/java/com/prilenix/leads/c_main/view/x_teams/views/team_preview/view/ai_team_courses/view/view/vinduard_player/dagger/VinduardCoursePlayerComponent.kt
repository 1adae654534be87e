/*
 * Declares the Dagger component that builds the Vinduard course player graph from its two modules
 * plus AppComponent's bindings, and injects the result into VinduardCoursePlayerFragment.
 */
package com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_teams.views.team_preview.view.ai_team_courses.view.view.vinduard_player.VinduardCoursePlayerFragment

import dagger.Component

@Component(modules = [(VinduardCoursePlayerContextModule::class), (VinduardCoursePlayerModule::class)], dependencies = [(AppComponent::class)])
interface VinduardCoursePlayerComponent {

    fun inject(vinduardPlayerFragment: VinduardCoursePlayerFragment)
}
