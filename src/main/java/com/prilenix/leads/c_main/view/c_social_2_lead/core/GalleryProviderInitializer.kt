/*
 * Creates the gallery provider from the model's activity, which must be set because a null
 * activity throws NullPointerException.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.Factory
import com.prilenix.leads._base_leadsy.service.gallery.GalleryProvider

internal class GalleryProviderInitializer(
  private val presenter: Social2LeadPresenter
) : () -> GalleryProvider {
  override fun invoke(): GalleryProvider =
    Factory.create(presenter.mModel.activity!!)
}
