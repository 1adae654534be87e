/*
 * Defines a binary-retained scope annotation for the text editor graph, carrying one string
 * constant on its companion.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.BINARY)
annotation class ImageTextEditorScope {
    companion object {
        var TEXT_EDITOR_IMAGE = "TEXT_EDITOR_IMAGE"
    }
}
