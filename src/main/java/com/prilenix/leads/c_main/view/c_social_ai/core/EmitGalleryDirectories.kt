/*
 * Fetches the gallery directories from the presenter's provider and emits them as a single list
 * into the collecting flow.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GalleryFilterData>>.emitGalleryDirectories(
  presenter: SocialAIFragmentPresenter
) {
  val directories = presenter.galleryProvider.fetchDirectories()
  emit(directories)
}
