/*
 * Declares a Dagger component that takes bindings from AppComponent plus ContentInputServiceModule
 * and injects them into a ContentInputService instance.
 */
package com.prilenix.leads.a_input_activity.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.a_input_activity.ContentInputService

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [ContentInputServiceModule::class])
interface ContentInputServiceComponent {
  fun inject(context: ContentInputService)
}
