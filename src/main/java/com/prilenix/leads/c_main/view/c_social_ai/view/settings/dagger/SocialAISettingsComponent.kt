/*
 * Dagger component that builds the Social AI settings graph from its two modules plus what
 * AppComponent exposes, and injects it into SocialAISettingsFragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment
import dagger.Component

@Component(
    modules = [SocialAISettingsContextModule::class,
        SocialAISettingsModule::class],
    dependencies = [AppComponent::class])
interface SocialAISettingsComponent {

    fun inject(context: SocialAISettingsFragment)
}
