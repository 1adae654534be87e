/*
 * Dagger component that builds the text page's presenter, view and model from the two listed
 * modules plus bindings exposed by AppComponent, and injects them into the fragment.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.view.SalesAITextFragment
import dagger.Component

@Component(modules = arrayOf(SalesAITextContextModule::class, SalesAITextModule::class), dependencies = arrayOf(AppComponent::class))
internal interface SalesAITextComponent {
    fun inject(context: SalesAITextFragment)
}
