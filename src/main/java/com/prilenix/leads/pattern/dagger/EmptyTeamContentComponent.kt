/*
 * Dagger component that injects EmptyTeamContentFragment using both listed modules, and needs an
 * AppComponent instance when built.
 */
package com.prilenix.leads.pattern.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.pattern.EmptyTeamContentFragment
import dagger.Component

@Component(modules = [EmptyTeamContentContextModule::class, EmptyTeamContentModule::class], dependencies = [AppComponent::class])
interface EmptyTeamContentComponent {
    fun inject(context: EmptyTeamContentFragment)
}
