/*
 * Stores a page of gallery items in the presenter's data list, then runs a one-shot Rx chain that
 * shows the first item in the view and records its URL as the selected image in the model; any
 * error from that step goes to the presenter's doError.
 */
package com.prilenix.leads.c_main.view.c_social_2_lead.core

import com.prilenix.leads._base_leadsy.service.gallery.GeneralGalleryItem
import io.reactivex.Observable

internal class ApplyFirstImageList(
    private val presenter: Social2LeadPresenter
) {

    suspend operator fun invoke(
        list: List<GeneralGalleryItem>
    ) {
        with(presenter) {
            dataList.clear()
            dataList.addAll(list)

            // The emitted true carries no data: the chain only hops from the io scheduler to the
            // Android thread before touching the view, and the subscription is tracked in
            // mDisposable.
            mDisposable
                .add(
                    Observable
                        .just(true)
                        .subscribeOn(
                            mRxSchedulers
                                .io()
                        )
                        .observeOn(
                            mRxSchedulers
                                .androidThread()
                        )
                        .subscribe(
                            ::showFirstImage,
                            ::onFirstImageError
                        )
                )
        }
    }

    private fun showFirstImage(
        b: Boolean?
    ) {
        with(presenter) {
            // Reads dataList when the callback runs, not the list passed to invoke, so it sees
            // whatever dataList holds at that moment.
            val firstItem = dataList[0]

            mView.showSelectedImageContainer(
                firstItem.imageUrl,
                mModel
            )

            mModel.setSelectedImageURI(
                firstItem.imageUrl
            )
        }
    }

    private fun onFirstImageError(e: Throwable) {

        presenter.doError(e)
    }
}
