/*
 * Replaces the presenter's album list with the given albums, then selects the first one; an empty
 * list just clears it, and any error is swallowed.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal suspend fun bindAlbumList(
  presenter: SocialAIFragmentPresenter,
  data: List<GalleryFilterData>
) {
  try {
    presenter.albumList.clear()
    presenter.albumList.addAll(data)
    data.getOrNull(0)?.let { first ->
      presenter.bindingSelectAlbum(first)
    }
  } catch (e: Throwable) {
    // failures while updating the albums are ignored
  }
}
