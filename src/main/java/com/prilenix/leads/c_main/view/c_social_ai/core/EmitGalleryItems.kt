/*
 * Opens a gallery cursor for the presenter's query parameter, stores it on the presenter, and
 * emits the page built from that cursor.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<GeneralGalleryItem>>.emitGalleryItems(
  presenter: SocialAIFragmentPresenter
) {
  try {
    // Stored on the presenter before paging; if fetching or paging throws, nothing is emitted.
    presenter.cursor = presenter.galleryProvider.fetchCursor(presenter.queryParameter)
    val cursor = presenter.cursor
    val pagingList = presenter.reqPagingList(cursor)
    emit(pagingList)
  } catch (e: Throwable) {
    // failures while loading the gallery page are ignored
  }
}
