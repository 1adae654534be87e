/*
 * Flow body step that opens a gallery cursor for the presenter's query and emits the first page
 * read from it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

import kotlinx.coroutines.flow.FlowCollector

internal class FirstImageCursorEmitter(private val presenter: SocialAIFragmentPresenter) {
    suspend fun invoke(collector: FlowCollector<List<GeneralGalleryItem>>) {
        // Kept on the presenter rather than in a local, so the cursor outlives this call.
        presenter.cursor = presenter.galleryProvider.fetchCursor(presenter.queryParameter)
        val result = presenter.reqPagingList(presenter.cursor)
        collector.emit(result)
    }
}
