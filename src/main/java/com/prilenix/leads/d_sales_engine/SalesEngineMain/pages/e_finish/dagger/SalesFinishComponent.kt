/*
 * Dagger graph for the sales finish fragment; bindings the two modules need but don't provide must
 * be exposed by AppComponent, and inject fills the fragment's fields.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment

import dagger.Component

@Component(
        dependencies = [(AppComponent::class)],
        modules = [(SalesFinishContextModule::class), (SalesFinishModule::class)])
interface SalesFinishComponent {
    fun inject(context: SalesFinishFragment)
}
