/*
 * Supplies a fresh, empty mutable list of gallery items on each invocation.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

internal object DataListInitializer : () -> MutableList<GeneralGalleryItem> {
  override fun invoke(): MutableList<GeneralGalleryItem> = ArrayList()
}
