/*
 * Connects the sales images view to its model. init sets up the view with the model, subscribes to
 * view clicks and image-item clicks, then starts the first load. Clicks on the my-images action
 * open team images, swipe-refresh reloads the data, and throttled item clicks open the image
 * editor. All subscriptions go into the shared CompositeDisposable from BasePresenter.
 */
package com.prilenix.leads.d_sales_engine.SalesAttachment.attachments.pages.sales_images.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.base_app.view.custom.RawGIFFullScreenPD
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class SalesImagesPresenter(
    private val mView: SalesImagesView,
    private val mModel: SalesImagesModel,
    schedulers: RxSchedulers?,
    disposable: CompositeDisposable?,
) : BasePresenter(
    schedulers!!,
    disposable!!,
    mView,
    mModel
) {

    /**
     * Created once at construction from the model's activity and reused for every load.
     */
    private var mFullScreenProgressDialogLoad: RawGIFFullScreenPD = createFullScreenProgressDialog(mModel.activity, "")

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        respondToClick()
        clickMyImagesItemClickListener()
        initData()
    }

    private fun respondToClick() {
        mDisposable.add(
            mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.tv_section_action_my_images -> {
                            mModel.showImages()
                        }
                        // The refresh indicator is hidden as soon as the reload starts; the
                        // full-screen progress dialog covers the rest of the load.
                        AppScope.SWIPE_REFRESH_ID -> {
                            initData()
                            mView.hideRefresh()
                        }
                    }
                })
    }

    private fun clickMyImagesItemClickListener() {

        mDisposable.add(
            mView.onImagesItemClick()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    mModel.showImageEditor(it)
                }
        )
    }

    fun initData() {
        mModel.blockUi()
        mFullScreenProgressDialogLoad.show()
        mDisposable.add(
            mModel.getMyImages()
                .flatMap {
                    // With a null body the stored list is left as it was. The emitted boolean is
                    // never read, so the view is refreshed with the current list in both cases.
                    val body = it.body()
                    if (body != null) {
                        mModel.setSalesMyImages(it.body()!!)
                        Observable.just(true)
                    } else {
                        Observable.just(false)
                    }
                }
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.initMyImages(mModel.mSalesMyImages)
                    mModel.unblockUi()
                    mFullScreenProgressDialogLoad.dismiss()
                }, {
                    // The UI is unblocked and the dialog dismissed before doError runs, so a
                    // failed request does not leave the screen locked.
                    mModel.unblockUi()
                    mFullScreenProgressDialogLoad.dismiss()
                    doError(it)
                })
        )
    }
    
}
