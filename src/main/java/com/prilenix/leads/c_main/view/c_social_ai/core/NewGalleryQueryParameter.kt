/*
 * Singleton factory function that returns a new default GalleryQueryParameter on each call.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryQueryParameter

internal object NewGalleryQueryParameter : () -> GalleryQueryParameter {
    override fun invoke() = GalleryQueryParameter()
}
