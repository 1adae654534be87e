/*
 * Dagger component that takes bindings from AppComponent and the two join-team modules, and
 * injects them into a JoinTeamFragment.
 */
package com.prilenix.leads.d_orgs.joinTeam.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_orgs.joinTeam.JoinTeamFragment
import dagger.Component

@Component(
        dependencies = [AppComponent::class],
        modules = [JoinTeamContextModule::class, JoinTeamModule::class]
)
interface JoinTeamComponent {
    fun inject(context: JoinTeamFragment)
}
