/*
 * Dagger component that takes app-wide bindings from AppComponent, combines them with the two
 * preview modules and injects them into a PreviewContactFragment.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import dagger.Component

@Component(dependencies = [AppComponent::class],
        modules = [PreviewContactContextModule::class, PreviewContactModule::class])
interface PreviewContactComponent {
    fun inject(context: PreviewContactFragment)
}
