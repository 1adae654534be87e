/*
 * Declares the Dagger component that injects a LandingsFragment, combining its two modules with
 * bindings taken from AppComponent.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment
import dagger.Component

@Component(modules = [
    LandingsFragmentContextModule::class,
    LandingsFragmentModule::class
], dependencies = [AppComponent::class])
interface LandingsFragmentComponent {

    fun inject(context: LandingsFragment)
}
