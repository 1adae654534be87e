/*
 * Declares the Dagger component for the sales success page. It draws bindings from AppComponent,
 * adds both page modules under SalesSuccessScope and injects fields into SalesSuccessFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.SalesSuccessFragment

import dagger.Component

@SalesSuccessScope
@Component(dependencies = [(AppComponent::class)],
	modules = [
		SalesSuccessContextModule::class,
		SalesSuccessModule::class ])
interface SalesSuccessComponent {
	fun inject(context: SalesSuccessFragment)
}
