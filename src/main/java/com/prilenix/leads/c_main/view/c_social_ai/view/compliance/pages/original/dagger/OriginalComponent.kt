package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import dagger.Component

/**
 * Every build makes a fresh graph, in which the OriginalScope bindings are built once;
 * AppComponent must expose what OriginalModule consumes.
 */
@OriginalScope
@Component(
    modules = [OriginalContextModule::class, OriginalModule::class],
    dependencies = [AppComponent::class])
interface OriginalComponent {
    fun inject(context: OriginalFragment)
}
