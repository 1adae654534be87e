/*
 * Supplies a new, empty mutable list of gallery items each time it is invoked.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

internal object EmptyDataList : () -> MutableList<GeneralGalleryItem> {
  override fun invoke(): MutableList<GeneralGalleryItem> = ArrayList()
}
