/*
 * Dagger component that injects SocialAITopFragment from a graph built on AppComponent plus the
 * two listed modules, caching scoped objects per component instance.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.topImage.SocialAITopFragment

import dagger.Component

@SocialAITopScope
@Component(dependencies = [AppComponent::class], modules = [SocialAITopContextModule::class, SocialAITopModule::class])

interface SocialAITopComponent {
    fun inject(context: SocialAITopFragment)
}
