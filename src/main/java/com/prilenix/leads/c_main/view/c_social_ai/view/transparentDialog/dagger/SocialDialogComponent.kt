/*
 * Dagger component that builds the social dialog graph from its two modules plus AppComponent
 * bindings and injects it into a SocialDialogFragment.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.transparentDialog.SocialDialogFragment
import dagger.Component

@Component(modules = [SocialDialogModule::class, SocialDialogContextModule::class],
        dependencies = [AppComponent::class])
interface SocialDialogComponent {

    fun inject(context: SocialDialogFragment)

}
