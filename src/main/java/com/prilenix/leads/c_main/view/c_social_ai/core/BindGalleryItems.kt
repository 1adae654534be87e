/*
 * Replaces the presenter's gallery items with the given list, then hands that list to the view's
 * gallery adapter.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import io.reactivex.Observable

internal suspend fun bindGalleryItems(
  presenter: SocialAIFragmentPresenter,
  data: List<GeneralGalleryItem>
) {
  try {
    presenter.dataList.clear()
    presenter.dataList.addAll(data)
  } catch (e: Throwable) {
    // failures while updating the list are ignored
  }

  // Runs even if the copy threw, so the adapter gets whatever dataList holds; the update is
  // observed on the Android thread and its errors are dropped.
  presenter.mDisposable.add(
    Observable.just(true)
      .subscribeOn(presenter.mRxSchedulers.runOnBackground())
      .observeOn(presenter.mRxSchedulers.androidThread())
      .subscribe(
        { presenter.mView.updateGalleryAdapter(presenter.dataList) },
        { _ -> }
      )
  )
}
