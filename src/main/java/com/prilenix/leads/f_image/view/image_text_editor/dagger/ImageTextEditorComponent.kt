/*
 * Declares the Dagger component that builds the text editor graph from its two modules plus
 * AppComponent bindings and injects it into ImageTextEditorFragment.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger

import com.prilenix.leads._base_leadsy.application.builder.AppComponent
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment

import dagger.Component

@Component(
        modules = [ImageTextEditorContextModule::class, ImageTextEditorModule::class],
        dependencies = [AppComponent::class]
)
interface ImageTextEditorComponent {
    fun inject(context: ImageTextEditorFragment)
}
