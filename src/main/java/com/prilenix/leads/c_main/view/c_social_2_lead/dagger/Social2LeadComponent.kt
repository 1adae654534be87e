/*
 * Dagger component that builds the lead screen's graph from the context and lead modules plus
 * AppComponent's exported bindings, then injects a Social2LeadFragment.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_2_lead.Social2LeadFragment
import dagger.Component

@Component(
    modules = [Social2LeadContextModule::class, Social2LeadModule::class],
    dependencies = [AppComponent::class]
)
interface Social2LeadComponent {
    fun inject(context: Social2LeadFragment)
}
