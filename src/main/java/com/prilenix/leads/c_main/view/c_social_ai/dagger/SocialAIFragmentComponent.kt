/*
 * Dagger component that injects a SocialAIFragment through the two fragment modules; any binding
 * those modules do not supply comes from AppComponent's exposed provisions.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment

import dagger.Component

@Component(
        modules = [
            SocialAIFragmentContextModule::class,
            SocialAIFragmentModule::class
        ], dependencies = [AppComponent::class]
)
interface SocialAIFragmentComponent {
    fun inject(context: SocialAIFragment)
}
