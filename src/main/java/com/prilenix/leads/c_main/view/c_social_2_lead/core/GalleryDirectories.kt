/*
 * Emits, as a single flow value, the directory list fetched by the presenter's gallery provider.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GalleryFilterData>>.emitGalleryDirectories(
  presenter: Social2LeadPresenter
) {
  emit(presenter.galleryProvider.fetchDirectories())
}
