package com.prilenix.leads._base_leadsy.service.gallery

import android.content.Context

/**
 * Makes the GalleryProvider of a screen.
 */
object Factory {
	@JvmStatic
	fun create(context: Context): GalleryProvider = GalleryProvider(context)
}
