/*
 * Dagger component that builds the contact editor graph from AppComponent's exposed bindings plus
 * two editor modules, then injects an EditContactFragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [EditContactContextModule::class, EditContactModule::class]
)
interface EditContactComponent {
    fun inject(context: EditContactFragment?)
}
