/*
 * Dagger component for the new-message screen: it builds its graph from the context and
 * new-message modules plus the app component, and injects a NewMessageFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.new_message.NewMessageFragment

import dagger.Component

@Component(
    modules = [NewMessageContextModule::class, NewMessageModule::class],
    dependencies = [AppComponent::class]
)
interface NewMessageComponent {
    fun inject(context: NewMessageFragment)
}
