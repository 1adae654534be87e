/*
 * Dagger component that injects TrackingPreviewFragment, using bindings exposed by AppComponent
 * plus those from the context and preview modules.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [TrackingPreviewContextModule::class, TrackingPreviewModule::class])
interface TrackingPreviewComponent {

    fun inject(context: TrackingPreviewFragment)
}
