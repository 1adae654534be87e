/*
 * Replaces the presenter's album list with the given albums and selects the first album when the
 * list is non-empty.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GalleryFilterData

internal fun bindAlbumList(
  presenter: Social2LeadPresenter,
  list: List<GalleryFilterData>
) {
  runCatching {
    presenter.albumList.clear()
    presenter.albumList.addAll(list)
    list.getOrNull(0)?.let { presenter.bindingSelectAlbum(it) }
  }
}
