/*
 * Replaces the presenter's album list with the given directories, then binds the first entry as
 * the selected album; an empty list leaves the albums cleared and binds nothing.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal class ApplyDirectoryList(
    private val presenter: Social2LeadPresenter
) {

    suspend operator fun invoke(
        list: List<GalleryFilterData>
    ) {
        with(presenter) {
            albumList.clear()
            albumList.addAll(list)

            val overallAlbum = list
                .getOrNull(0)
                ?: return

            bindingSelectAlbum(overallAlbum)
        }
    }
}
