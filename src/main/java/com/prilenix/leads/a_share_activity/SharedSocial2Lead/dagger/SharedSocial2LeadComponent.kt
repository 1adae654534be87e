/*
 * Dagger component that builds the share-to-lead fragment's graph from the app-wide component plus
 * the context and feature modules, then fills the fragment's injected fields.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SharedSocial2LeadContextModule::class,
    SharedSocial2LeadModule::class])
interface SharedSocial2LeadComponent {
    fun inject(context: SharedSocial2LeadFragment?)
}
