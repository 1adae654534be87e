/*
 * Dagger component for the local contacts screen: it takes bindings from AppComponent, adds the
 * two local contacts modules, and injects a LocalContactsActivity.
 */
package com.prilenix.leads.e_local_contacts.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [LocalContactsContextModule::class, LocalContactsModule::class]
)
interface LocalContactsComponent {

    fun inject(context: LocalContactsActivity)
}
