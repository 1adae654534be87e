/*
 * Dagger component that takes the bindings AppComponent exposes, adds the context and prospects
 * modules, and injects a SingleProspectsFragment.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SingleProspectsContextModule::class, SingleProspectsModule::class])
interface SingleProspectsComponent {
    fun inject(context: SingleProspectsFragment)
}
