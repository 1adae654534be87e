/*
 * Supplies a new gallery query parameter object with default values on each invocation.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryQueryParameter

internal object QueryParameterInitializer : () -> GalleryQueryParameter {
  override fun invoke(): GalleryQueryParameter = GalleryQueryParameter()
}
