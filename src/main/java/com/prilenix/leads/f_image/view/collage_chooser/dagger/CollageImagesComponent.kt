/*
 * Dagger component that builds its graph from the bindings AppComponent exposes plus the two
 * feature modules, and injects them into a CollageImagesFragment.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment

import dagger.Component

@Component(dependencies = [(AppComponent::class)], modules = [(CollageImagesContextModule::class), (CollageImagesModule::class)])
interface CollageImagesComponent {
    fun inject(context: CollageImagesFragment?)
}
