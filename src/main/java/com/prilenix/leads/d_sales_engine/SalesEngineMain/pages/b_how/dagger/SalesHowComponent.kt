/*
 * Dagger component that builds the sales-how graph on top of AppComponent's bindings and two
 * modules, then injects a SalesHowFragment's fields.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [(SalesHowContextModule::class), (SalesHowModule::class)])
interface SalesHowComponent {
	fun inject(context: SalesHowFragment)
}
