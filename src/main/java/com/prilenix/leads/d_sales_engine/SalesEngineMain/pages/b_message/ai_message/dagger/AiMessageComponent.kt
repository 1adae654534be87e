/*
 * Dagger component that draws shared bindings from AppComponent and local ones from
 * AiMessageContextModule and AiMessageModule, and fills the injectable fields of an
 * AiMessageFragment through inject.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message.AiMessageFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AiMessageContextModule::class, AiMessageModule::class])
interface AiMessageComponent {
    fun inject(context: AiMessageFragment)
}
