/*
 * Dagger component that injects the collage images fragment, using its two modules plus what
 * AppComponent exports, under the collage images scope.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment

import dagger.Component

@Component(dependencies = [AppComponent::class], modules = [AICollageImagesContextModule::class, AICollageImagesModule::class])
@AICollageImagesScope
interface AICollageImagesComponent {
    fun inject(context: AICollageImagesFragment)
}
