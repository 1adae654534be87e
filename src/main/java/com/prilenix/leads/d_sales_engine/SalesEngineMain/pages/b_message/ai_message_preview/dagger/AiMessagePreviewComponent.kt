/*
 * Dagger component that takes AppComponent's bindings plus the two preview modules and injects the
 * resulting view, model and presenter into an AiMessagePreviewFragment.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.ai_message_preview.AiMessagePreviewFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AiMessagePreviewContextModule::class , AiMessagePreviewModule::class ])
interface AiMessagePreviewComponent {

    fun inject(context: AiMessagePreviewFragment)
}
