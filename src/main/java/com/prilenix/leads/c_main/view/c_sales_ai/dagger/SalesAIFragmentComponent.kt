/*
 * Dagger component that builds the sales AI fragment's bindings from its two modules and
 * AppComponent, then fills the fragment's injected members.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment
import dagger.Component

@Component(modules = [SalesAIFragmentModule::class,SalesAIFragmentContextModule::class], dependencies = [AppComponent::class])
internal interface SalesAIFragmentComponent {
    fun inject(context : SalesAIFragment)
}
