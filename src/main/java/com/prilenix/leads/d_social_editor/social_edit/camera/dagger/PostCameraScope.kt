package com.prilenix.leads.d_social_editor.social_edit.camera.dagger

import com.prilenix.leads.R

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * BINARY retention keeps the annotation in the class file for Dagger's compile-time processing but
 * hides it from runtime reflection.
 */
@Scope
@Retention(AnnotationRetention.BINARY)
annotation class PostCameraScope {

    companion object {
        // Flash modes in cycling order, with the icon for each mode at the same index
        var FLASH_OPTIONS = intArrayOf(3, 0, 1)
        /**
         * Must stay the same length and order as FLASH_OPTIONS.
         */
        var FLASH_ICONS = intArrayOf(
            R.drawable.vector_flash_auto, R.drawable.vector_flash_off, R.drawable.vector_flash_on
        )
    }
}
