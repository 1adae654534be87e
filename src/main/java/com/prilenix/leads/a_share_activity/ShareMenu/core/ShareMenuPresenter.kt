/*
 * Drives the share menu: on init it restores the saved URI into the model, binds the view, listens
 * for click ids and starts a once-a-minute statistics upload. Each share option click marks the
 * view, navigates through the model with a numeric share id and appends a label to the statistics
 * list. The timer uploads that list and empties it only after an HTTP 200. Subscriptions go into
 * the CompositeDisposable from BasePresenter, while the current upload is also kept in
 * mDisposableStatistics so onDestroy can dispose it.
 */
package com.prilenix.leads.a_share_activity.ShareMenu.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.a_share_activity.ShareMenu.dagger.ShareMenuScope

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

import timber.log.Timber

class ShareMenuPresenter(
    view: ShareMenuView,
    model: ShareMenuModel,
    schedulers: RxSchedulers,
    compositeDisposable: CompositeDisposable
) : BasePresenter(schedulers, compositeDisposable, view, model) {
    private val mView = view
    private val mModel = model

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        if (savedInstanceState != null) {
            // The URI is restored only when the key is present; otherwise the model keeps its
            // current value, which is null on a fresh start.
            if (savedInstanceState.containsKey(ShareMenuScope.SHARED_CONTENT_URI)) {
                val sharedContentUri: String? = savedInstanceState.getString(ShareMenuScope.SHARED_CONTENT_URI)
                mModel.saveUri(sharedContentUri)
            }
        }

        mView.initView(mModel)

        getMDisposable().add(respondListener())

        initStatisticsTrigger()

        // This entry is only queued; it is sent by the first timer tick that finds the list
        // non-empty.
        mModel.addStatisticList("Share Image with NowSite")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the upload stored most recently is disposed here.
        if (mDisposableStatistics != null) {
            if (!mDisposableStatistics!!.isDisposed) {
                mDisposableStatistics?.dispose()
                Timber.d("Share statistics:")
            }
        }
    }

    private fun respondListener(): Disposable {
        // throttleFirst passes only the first click id in each AppScope.DURATION_1000 ms window,
        // so double taps do not navigate twice.
        return mView
            .listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(getMRxSchedulers().androidThread())
            .observeOn(getMRxSchedulers().androidThread())
            .subscribe {
                // Each option uses the same share id for the view state and for navigation:
                // llc_s2l 7, llc_mimo 0, llc_sai 1, llc_cmi 2, llc_hmr 6. The statistics label is
                // added after showContactPreview, which has already asked the activity to finish.
                when (it) {
                    // Close and confirm record no statistics.
                    R.id.img_close -> mModel.finishActivity()
                    R.id.tv_confirm -> mModel.startLogin()
                    R.id.llc_s2l -> {
                        mView.setClickedState(7)
                        mModel.showContactPreview(7)

                        mModel.addStatisticList("Share Image with NowSite/S2L")
                    }

                    R.id.llc_mimo -> {
                        mView.setClickedState(0)
                        mModel.showContactPreview(0)

                        mModel.addStatisticList("Share Image with NowSite/MIMO")
                    }

                    R.id.llc_sai -> {
                        mView.setClickedState(1)
                        mModel.showContactPreview(1)

                        mModel.addStatisticList("Share Image with NowSite/SelfieAI")
                    }

                    R.id.llc_cmi -> {
                        mView.setClickedState(2)
                        mModel.showContactPreview(2)

                        mModel.addStatisticList("Share Image with NowSite/Caption MyImage")
                    }

                    R.id.llc_hmr -> {
                        mView.setClickedState(6)
                        mModel.showContactPreview(6)

                        mModel.addStatisticList("Share Image with NowSite/HMR")
                    }
                }
            }
    }

    // Tries to send the collected statistics right away and then once a minute.
    private fun initStatisticsTrigger() {
        // With a 0 delay the first tick fires at once, then every 60000 ms (one minute) on
        // RxJava's default computation scheduler, until the composite disposable is disposed.
        getMDisposable()
            .add(
                Observable
                    .interval(
                        0L,
                        60000L,
                        TimeUnit.MILLISECONDS
                    )
                    .subscribe({
                        initSendStatistics()
                    }, { error ->
                        error.printStackTrace()
                    })
            )
    }

    private var mDisposableStatistics: Disposable? = null

    private fun initSendStatistics() {
        // An empty list makes no network call.
        if (mModel.isStatisticNotEmpty()) {
            mDisposableStatistics = mModel
                .doSendStatistics()
                .subscribe({ result ->
                    if (result.code() == 200) {
                        mModel.clearStatisticList()

                        Timber.e("UPDATE STATISTICS")
                    } else {
                        Timber.e("UPDATE STATISTICS ERROR")
                    }
                }, { error ->
                    Timber.e("UPDATE STATISTICS ERROR 2")
                })

        } else {
            Timber.e("UPDATE STATISTICS EMPTY")
        }
    }

    fun clearState() {
        // -1 lies outside the share ids 0, 1, 2, 6 and 7 used by the click handler.
        mView.setClickedState(-1)
    }

    fun isShareComplete(): Boolean {
        return mModel.isSharedComplete()
    }
}
