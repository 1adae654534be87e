/*
 * Dagger component that takes app-wide bindings from AppComponent and adds the image-chooser
 * modules, injecting them into ImagesFragment.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment

import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [(ImagesContextModule::class), (ImagesModule::class)])
interface ImagesComponent {
    fun inject(context: ImagesFragment)
}
