/*
 * Dagger component for the contacts screen that combines its two modules with bindings exported by
 * AppComponent and injects them into a SingleContactsFragment.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SingleContactsContextModule::class, SingleContactsModule::class]
)
interface SingleContactsComponent {
    fun inject(context: SingleContactsFragment)
}
