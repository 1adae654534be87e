package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.OriginalFragment
import dagger.Component

/**
 * Unscoped, so every build makes a fresh graph; AppComponent must expose what OriginalModule
 * consumes.
 */
@Component(
    modules = [OriginalContextModule::class, OriginalModule::class],
    dependencies = [AppComponent::class])
interface OriginalComponent {
    fun inject(context: OriginalFragment)
}
