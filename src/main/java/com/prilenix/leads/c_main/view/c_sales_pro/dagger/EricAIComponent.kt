/*
 * Dagger component that builds the Eric AI graph from two modules and AppComponent's exposed
 * bindings, then injects an EricAIFragment.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_pro.EricAIFragment

import dagger.Component

@Component(
    modules = [EricAIContextModule::class, EricAIModule::class],
    dependencies = [AppComponent::class]
)
interface EricAIComponent {
    fun inject(context: EricAIFragment)
}
