/*
 * Flow body step that loads the gallery directories from the presenter's provider and emits them
 * to the collector as one list.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

import kotlinx.coroutines.flow.FlowCollector

internal class DirectoryEmitter(private val presenter: SocialAIFragmentPresenter) {
    suspend fun invoke(collector: FlowCollector<List<GalleryFilterData>>) {
        val dirs = presenter.galleryProvider.fetchDirectories()
        collector.emit(dirs)
    }
}
