/*
 * Dagger component that builds the bottom-image fragment's graph in its own scope, combining its
 * two local modules with the objects that AppComponent exposes.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.c_main.view.c_social_ai.view.message.list.bottomImage.SocialAIBottomFragment

import dagger.Component

@SocialAIBottomScope
@Component(
    modules = [
        SocialAIBottomContextModule::class,
        SocialAIBottomModule::class
    ],
    dependencies = [
        AppComponent::class
    ]
)
interface SocialAIBottomComponent {

    fun inject(context: SocialAIBottomFragment)
}
