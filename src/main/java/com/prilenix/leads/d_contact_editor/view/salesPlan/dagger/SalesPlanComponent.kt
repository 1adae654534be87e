/*
 * Builds the sales plan dependency graph from the context and plan modules plus what AppComponent
 * exposes, and injects the result into a SalesPlanFragment.
 */
package com.prilenix.leads.d_contact_editor.view.salesPlan.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_contact_editor.view.salesPlan.SalesPlanFragment
import dagger.Component

@Component(
    modules = [
        SalesPlanContextModule::class,
        SalesPlanModule::class
    ],
    dependencies = [AppComponent::class]
)
interface SalesPlanComponent {
    fun inject(context: SalesPlanFragment)
}
