/*
 * Presenter for the success page. Init restores the listener from a bundle into the model and
 * fills the view. It then reacts to button clicks by moving on to the calendar page or closing the
 * activity.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.c_success.core

import android.os.Bundle
import android.os.Parcelable

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_CALENDAR_PAGE

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SalesSuccessPresenter(
    private val mView: SalesSuccessView, private val mModel: SalesSuccessModel,
    schedulers: RxSchedulers?, disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // Without the listener the page cannot be shown, so it backs out of the activity and
        // returns before the view is filled or clicks are subscribed.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
            mModel.mListener =
                savedInstanceState.getParcelable<Parcelable>(SalesEngineMainScope.Names.SALES_LISTENER)!! as MessagesListener
            // The passed bundle is emptied after the listener is read from it, and the caller sees
            // that change.
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }
        mView.initView(mModel)
        respondToClick()
    }

    private fun respondToClick() {
        // The subscription is added to the shared disposable. Clicks are delivered on the Android
        // main thread, where the event is posted or the activity is finished.
        mDisposable.add(mView.listener()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe(Consumer { id ->
                if (id != null && id == R.id.mb_positiveAction) {
                    EventBus.getDefault().post(SalesNextPageEvent(SE_CALENDAR_PAGE))
                } else if (id != null && id == R.id.tv_negativeAction) {
                    mModel.activity!!.finish()
                }
            }))
    }
}
