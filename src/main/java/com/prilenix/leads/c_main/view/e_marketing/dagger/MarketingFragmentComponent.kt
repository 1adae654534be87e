/*
 * Declares the Dagger component that takes its dependencies from AppComponent and injects the
 * marketing screen's objects into MarketingFragment.
 */
package com.prilenix.leads.c_main.view.e_marketing.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.e_marketing.MarketingFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [MarketingFragmentContextModule::class, MarketingFragmentModule::class]
)
interface MarketingFragmentComponent {

    fun inject(context: MarketingFragment)

}
