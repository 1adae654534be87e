/*
 * Builds the Dagger graph for the sales AI settings screen: it takes shared bindings from
 * AppComponent, adds the context and settings modules, and fills the fragment's injected fields.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.settings.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.settings.SalesAISettingsFragment
import dagger.Component

@Component(
    dependencies = [
        (AppComponent::class)],
    modules = [
        (SalesAISettingsContextModule::class),
        (SalesAISettingsModule::class)]
)
interface SalesAISettingsComponent {

    fun inject(context: SalesAISettingsFragment)
}
