/*
 * Builds a gallery provider from the activity held by the presenter's model; invoking it while
 * that activity is null throws at the !! check.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.Factory
import com.prilenix.leads._base_leadsy.service.gallery.GalleryProvider

internal class GalleryProviderFactory(
  private val presenter: SocialAIFragmentPresenter
) : () -> GalleryProvider {
  override fun invoke(): GalleryProvider {
    val activity = presenter.mModel.getActivity()
    return Factory.create(activity!!)
  }
}
