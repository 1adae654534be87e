/*
 * Supplies a fresh, empty mutable list of gallery filter entries on each invocation.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal object AlbumListInitializer : () -> MutableList<GalleryFilterData> {
  override fun invoke(): MutableList<GalleryFilterData> = ArrayList()
}
