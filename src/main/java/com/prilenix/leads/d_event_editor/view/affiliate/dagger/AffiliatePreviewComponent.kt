package com.prilenix.leads.d_event_editor.view.affiliate.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_event_editor.view.affiliate.AffiliatePreviewFragment

import dagger.Component

/**
 * Only bindings that AppComponent exposes reach this graph; the two listed modules supply the rest
 * of the screen's objects.
 */
@Component(dependencies = [AppComponent::class], modules = [AffiliatePreviewContextModule::class,
            AffiliatePreviewModule::class])
interface AffiliatePreviewComponent {
    /**
     * Allow AppComponents to inject into our view.
     * The type of object to inject must match the type parameter to the function.
     */

    fun inject(context: AffiliatePreviewFragment)
}
