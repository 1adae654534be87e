/*
 * Dagger component that injects SocialAIPagerFragment from the app component and the two pager
 * modules. It has no scope annotation, so bindings from its modules are not shared between
 * injections.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import dagger.Component

@Component(
    dependencies = [(AppComponent::class)],
    modules = [(SocialAIPagerContextModule::class), (SocialAIPagerModule::class)]
)
interface SocialAIPagerComponent {
    fun inject(context: SocialAIPagerFragment)
}
