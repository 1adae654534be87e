/*
 * Dagger component that builds the source list's bindings from AppComponent and two modules, then
 * injects them into a SourceListFragment.
 */
package com.prilenix.leads.e_list_source.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.e_list_source.view.SourceListFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SourceListContextModule::class, SourceListModule::class]
)
interface SourceListComponent {
    fun inject(context: SourceListFragment)
}
