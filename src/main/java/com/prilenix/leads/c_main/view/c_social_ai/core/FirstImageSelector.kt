/*
 * Stores a loaded page of gallery items on the presenter. Then, on the Android main thread, it
 * shows the first item's image and records that item's URL as the model's selected image. Errors
 * go to the presenter's error handler, and the subscription is tracked in the presenter's
 * disposable set.
 */
package com.prilenix.leads.c_main.view.c_social_ai.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem

import io.reactivex.Observable

internal class FirstImageSelector(private val presenter: SocialAIFragmentPresenter) {
    suspend fun invoke(result: List<GeneralGalleryItem>) {
        presenter.dataList.clear()
        presenter.dataList.addAll(result)
        // Hop onto the main thread to show the first gallery image as the selection
        presenter.mDisposable.add(
            Observable.just(true)
                .subscribeOn(presenter.mRxSchedulers.io())
                .observeOn(presenter.mRxSchedulers.androidThread())
                .subscribe({
                    val first = presenter.dataList[0]
                    presenter.mView.showSelectedImageContainer(first.imageUrl)
                    presenter.mModel.setSelectedImageURI(first.imageUrl)
                }, { presenter.doError(it) })
        )
    }
}
