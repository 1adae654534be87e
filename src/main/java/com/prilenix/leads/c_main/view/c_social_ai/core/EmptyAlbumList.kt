/*
 * Supplies a new, empty mutable list of album filters each time it is invoked.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal object EmptyAlbumList : () -> MutableList<GalleryFilterData> {
  override fun invoke(): MutableList<GalleryFilterData> = ArrayList()
}
