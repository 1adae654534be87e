/*
 * Dagger component that takes dependencies from AppComponent, combines them with the
 * organization-list context and list modules, and injects the result into
 * ListOrganizationsFragment.
 */
package com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_orgs.changeOrganization.ListOrganizations.ListOrganizationsFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        ListOrganizationsContextModule::class,
        ListOrganizationsModule::class
    ]
)
interface ListOrganizationsComponent {
    fun inject(context: ListOrganizationsFragment)
}
