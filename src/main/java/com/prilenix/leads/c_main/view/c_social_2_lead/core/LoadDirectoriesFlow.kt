/*
 * Suspends while the presenter's galleryProvider fetches the gallery directories, then emits the
 * whole result to the given flow collector as one list.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDirectoriesFlow(
    private val presenter: Social2LeadPresenter
) {

    suspend operator fun invoke(
        collector: FlowCollector<List<GalleryFilterData>>
    ) {
        with(presenter) {
            val list = galleryProvider
                .fetchDirectories()

            collector.emit(list)
        }
    }
}
