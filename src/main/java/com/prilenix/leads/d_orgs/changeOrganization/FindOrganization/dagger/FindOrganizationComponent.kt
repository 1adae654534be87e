/*
 * Dagger component that builds the find-organization graph from its context module,
 * FindOrganizationModule and AppComponent, and injects it into FindOrganizationFragment.
 */
package com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_orgs.changeOrganization.FindOrganization.FindOrganizationFragment
import dagger.Component

@Component(modules = [FindOrganizationContextModule::class, FindOrganizationModule::class], dependencies = [AppComponent::class])
interface FindOrganizationComponent {
    fun inject(context: FindOrganizationFragment)
}
