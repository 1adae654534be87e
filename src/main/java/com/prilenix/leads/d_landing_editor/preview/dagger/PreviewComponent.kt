/*
 * Dagger component that builds the preview objects from the app component and both preview
 * modules, then injects the fragment.
 */
package com.prilenix.leads.d_landing_editor.preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_landing_editor.preview.PreviewFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [PreviewContextModule::class, PreviewModule::class])
interface PreviewComponent {
    fun inject(fragment: PreviewFragment)
}
