/*
 * A Dagger component that fills a SalesMessageFragment's injected members from the two message
 * modules, with AppComponent as a dependency for bindings those modules do not provide.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import dagger.Component

@Component(modules = [SalesMessageContextModule::class, SalesMessageModule::class      ],
        dependencies = [AppComponent::class])
interface SalesMessageComponent {
    fun inject(context: SalesMessageFragment)
}
