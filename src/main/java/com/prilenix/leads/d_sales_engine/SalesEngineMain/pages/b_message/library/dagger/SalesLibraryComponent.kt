/*
 * Dagger component that combines the app-level component with two sales library modules and
 * injects the resulting graph into a SalesLibraryFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [SalesLibraryContextModule::class, SalesLibraryModule::class])
interface SalesLibraryComponent {

    fun inject(context: SalesLibraryFragment)
}
