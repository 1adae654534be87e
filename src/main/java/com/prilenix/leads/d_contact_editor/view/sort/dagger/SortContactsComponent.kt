/*
 * Dagger component that builds the sort-contacts graph on top of AppComponent and both sort
 * modules, then injects a SortContactsFragment.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment

import dagger.Component

@Component(
    dependencies = arrayOf(AppComponent::class),
    modules = arrayOf(SortContactsContextModule::class, SortContactsModule::class)
)
interface SortContactsComponent {
    fun inject(context: SortContactsFragment)
}
