/*
 * Loads the first gallery page: opens a cursor for the presenter's query parameters, stores it on
 * the presenter, and emits the paged items read through it.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GeneralGalleryItem>>.emitInitialGalleryPage(
  presenter: Social2LeadPresenter
) {
  // Failures while reading the gallery are ignored.
  runCatching {
    presenter.cursor = presenter.galleryProvider.fetchCursor(presenter.queryParameter)
    emit(presenter.reqPagingList(presenter.cursor))
  }
}
