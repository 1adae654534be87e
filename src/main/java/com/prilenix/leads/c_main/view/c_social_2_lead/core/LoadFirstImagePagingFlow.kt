/*
 * Opens a cursor from galleryProvider with the presenter's queryParameter, stores it on the
 * presenter, reads a page from it through reqPagingList and emits that page to the collector.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import kotlinx.coroutines.flow.FlowCollector

internal class LoadFirstImagePagingFlow(
    private val presenter: Social2LeadPresenter
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<GeneralGalleryItem>>
    ) {
        with(presenter) {
            cursor = galleryProvider
                .fetchCursor(queryParameter)

            val result = reqPagingList(cursor)

            collector.emit(result)
        }
    }
}
