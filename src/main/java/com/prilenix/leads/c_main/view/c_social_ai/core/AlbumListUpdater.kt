/*
 * Replaces the presenter's album list with a new list and selects the first album in it.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal class AlbumListUpdater(private val presenter: SocialAIFragmentPresenter) {
    suspend fun invoke(list: List<GalleryFilterData>) {
        presenter.albumList.clear()
        presenter.albumList.addAll(list)
        // An empty list clears the albums and binds no selection.
        list.getOrNull(0)?.let { presenter.bindingSelectAlbum(it) }
    }
}
