/*
 * Dagger component for the lead preview screen: it takes bindings from AppComponent and the two
 * lead preview modules, then injects LeadPreviewFragment.
 */
package com.prilenix.leads.d_event_editor.view.lead.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_event_editor.view.lead.LeadPreviewFragment
import dagger.Component

@LeadPreviewScope
@Component(dependencies = [AppComponent::class], modules = [(LeadPreviewContextModule::class), (LeadPreviewModule::class)])
interface LeadPreviewComponent {
    fun inject(context: LeadPreviewFragment)
}
