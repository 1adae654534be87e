/*
 * Dagger component for the sales calendar screen: it combines the two listed modules with bindings
 * from the app-wide component and injects the fragment's fields.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment

import dagger.Component

@Component(modules = [SalesCalendarModule::class, SalesCalendarContextModule::class], dependencies = [AppComponent::class])
interface SalesCalendarComponent {

    fun inject(context: SalesCalendarFragment)
}
