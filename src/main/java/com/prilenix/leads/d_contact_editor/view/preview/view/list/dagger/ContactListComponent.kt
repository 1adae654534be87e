/*
 * Declares the Dagger graph for the contact list screen, which takes shared bindings from
 * AppComponent and fills the injected fields of ContactListFragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment
import dagger.Component

@Component(dependencies = [AppComponent::class],
    modules = [ContactListContextModule::class, ContactListModule::class])
interface ContactListComponent {

    fun inject(context: ContactListFragment)
}
