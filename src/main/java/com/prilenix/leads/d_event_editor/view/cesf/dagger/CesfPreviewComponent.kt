/*
 * Declares the Dagger component that takes app-level bindings from AppComponent, adds the two Cesf
 * preview modules, and injects the result into a CesfPreviewFragment.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        CesfPreviewContextModule::class,
        CesfPreviewModule::class
    ]
)
interface CesfPreviewComponent {
    fun inject(context: CesfPreviewFragment)
}
