/*
 * Dagger component that builds the sales engine screen's graph from its two modules plus bindings
 * exposed by AppComponent, then injects the fragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [
        SalesEngineMainContextModule::class,
        SalesEngineMainModule::class
    ]
)
interface SalesEngineMainComponent {
    /**
     * Fills the fragment's injected members from this graph.
     */
    fun inject(context: SalesEngineMainFragment)
}
