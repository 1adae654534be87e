/*
 * Dagger component that builds the pager's objects from the AppComponent bindings and the two
 * pager modules, then fills the injected fields of a SalesAIPagerFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SalesAIPagerContextModule::class, SalesAIPagerModule::class])
interface SalesAIPagerComponent {

    fun inject(context: SalesAIPagerFragment)
}
