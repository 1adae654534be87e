/*
 * Replaces the presenter's gallery items with the given list, then refreshes the gallery adapter
 * on the Android thread after a background hop.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

import io.reactivex.Observable

internal fun bindGalleryList(
  presenter: Social2LeadPresenter,
  list: List<GeneralGalleryItem>
) {
  runCatching {
    presenter.dataList.clear()
    presenter.dataList.addAll(list)
  }

  // The refresh is kept in the presenter's disposables, and it runs even when the copy above
  // failed.
  presenter.mDisposable.add(
    Observable.just(true)
      .subscribeOn(presenter.mRxSchedulers.runOnBackground())
      .observeOn(presenter.mRxSchedulers.androidThread())
      .subscribe(
        { presenter.mView.updateGalleryAdapter(presenter.dataList) },
        { }
      )
  )
}
