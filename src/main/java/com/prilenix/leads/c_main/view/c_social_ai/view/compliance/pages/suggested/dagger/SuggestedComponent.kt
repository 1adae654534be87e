/*
 * Dagger component that injects a SuggestedFragment using bindings exported by AppComponent plus
 * those provided by the two listed modules.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [SuggestedContextModule::class, SuggestedModule::class]
)
interface SuggestedComponent {
    fun inject(context: SuggestedFragment)
}
