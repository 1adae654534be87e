/*
 * Dagger component that builds the compliance pager graph from its context and pager modules plus
 * AppComponent's bindings, then injects it into a CompliancePagerFragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.CompliancePagerFragment
import dagger.Component

@Component(modules = [(CompliancePagerContextModule::class), (CompliancePagerModule::class)], dependencies = [(AppComponent::class)])
interface CompliancePagerComponent {
    fun inject(context: CompliancePagerFragment)
}
