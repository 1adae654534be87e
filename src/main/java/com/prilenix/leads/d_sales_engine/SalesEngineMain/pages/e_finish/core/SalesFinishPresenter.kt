/*
 * Starts the finish screen once the fragment calls init: the view is set up with the model, then
 * clicks from the view are observed. A click on the positive action posts an OpenNowWhatEvent,
 * returns RESULT_OK with a close-contact flag to the host activity, and finishes it.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.nowwhat.OpenNowWhatEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger.SalesFinishScope

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SalesFinishPresenter(
        private val mView: SalesFinishView,
        private val mModel: SalesFinishModel,
        schedulers: RxSchedulers?,
        disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        respondToClick()
    }

    private fun respondToClick() {
        // Clicks are subscribed on the io scheduler and handled on the Android thread; the
        // subscription joins mDisposable, held by the base presenter.
        mDisposable.add(mView.listener()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe { `object` ->
                    if (`object` != null) {
                        val viewId = `object`
                        // Any view id other than the positive action button is ignored.
                        when (viewId) {
                            R.id.mb_positiveAction -> {
                                EventBus.getDefault().post(OpenNowWhatEvent())
                                val intent = Intent().apply {
                                    putExtra(SalesFinishScope.SALES_ENGINE_CLOSE_CONTACT_IF_EXIST, true)
                                }
                                // The !! throws if the model has no activity; the result is set
                                // before finishActivity so the caller receives it.
                                mModel.activity!!.setResult(RESULT_OK, intent)
                                mModel.finishActivity()
                            }
                        }
                    }
                })

    }
}
