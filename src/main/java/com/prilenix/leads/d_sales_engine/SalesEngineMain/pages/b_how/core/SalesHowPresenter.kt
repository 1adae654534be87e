/*
 * Drives the sales page. init takes the MessagesListener from a bundle into the model, blocks the
 * UI, wires view clicks to page navigation and records a start statistic. A click on any of five
 * cards posts, on the default EventBus, a SalesNextPageEvent for the message page carrying the
 * matching channel id. initHowView is called by the fragment when contacts are available; it waits
 * a fixed delay, sets four containers' visibility from the model's checks, and unblocks the UI on
 * success or failure. Subscriptions go into the base presenter's CompositeDisposable.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_EMAIL
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_LINKEDIN
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_MESSENGER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_OTHER
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEngineHowID.Companion.SE_SMS
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_MESSAGE_PAGE

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SalesHowPresenter
/**
 * Schedulers and disposable are declared nullable but asserted with !!, so a null from injection
 * throws at construction.
 */
@Inject constructor(private val mView: SalesHowView, private val mModel: SalesHowModel,
                    schedulers: RxSchedulers?, disposable: CompositeDisposable?
) : BasePresenter(schedulers!!, disposable!!, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null
                && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER))
        {
            // API 33 added the typed getParcelable; older versions use the untyped call plus a
            // cast. A missing value under the key throws on !!.
            mModel.mListener =
                if (Build.VERSION.SDK_INT >= 33) { savedInstanceState.getParcelable(SalesEngineMainScope.Names.SALES_LISTENER, MessagesListener::class.java)!! }
                else { savedInstanceState.getParcelable<Parcelable>(SalesEngineMainScope.Names.SALES_LISTENER)!! as MessagesListener }
            // Clearing changes the caller's bundle, so when this is the fragment's saved state,
            // every key in it is removed, not only the listener.
            savedInstanceState.clear()
        } else {
            // Without the listener key the model is told to leave via back navigation, yet the UI
            // is still blocked, clicks wired and the statistic recorded below.
            mModel.onBackPressedActivity()
        }
        // unblockUi is called only in initHowView, so the UI stays blocked until an
        // IsContactAvailable event reaches the fragment.
        mModel.blockUi()
        respondToClick()
        mModel.addStatisticList("Start Sales")
    }

    private fun respondToClick() {
        // A PublishSubject emits on the thread that calls onNext, so subscribeOn does not move
        // click delivery; observeOn puts the handling on the UI thread.
        mDisposable.add(mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ resId ->
                    if (resId != null && resId == R.id.cv_messenger) {
                        val event: SalesNextPageEvent = SalesNextPageEvent(SE_MESSAGE_PAGE, SE_MESSENGER)
                        EventBus.getDefault().post(event)
                    } else if (resId != null && resId == R.id.cv_linkedin) {
                        val event: SalesNextPageEvent = SalesNextPageEvent(SE_MESSAGE_PAGE, SE_LINKEDIN)
                        EventBus.getDefault().post(event)
                    } else if (resId != null && resId == R.id.cv_email) {
                        val event: SalesNextPageEvent = SalesNextPageEvent(SE_MESSAGE_PAGE, SE_EMAIL)
                        EventBus.getDefault().post(event)
                    } else if (resId != null && resId == R.id.cv_sms) {
                        val event: SalesNextPageEvent = SalesNextPageEvent(SE_MESSAGE_PAGE, SE_SMS)
                        EventBus.getDefault().post(event)
                    } else if (resId != null && resId == R.id.cv_other) {
                        val event: SalesNextPageEvent = SalesNextPageEvent(SE_MESSAGE_PAGE, SE_OTHER)
                        EventBus.getDefault().post(event)
                    }
                }))
    }

    fun initHowView() {
        // delay runs on RxJava's computation scheduler by default. observeOn then brings the
        // result to the UI thread, where view visibility may be changed.
        mDisposable.add(Observable.just(true)
                .delay(AppScope.DURATION_2000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    val isFacebook = mModel.isFacebookAvailable()
                    // Each container is GONE when its channel has a value and VISIBLE when the
                    // value is null or empty; an empty email, for instance, leaves mEmailContainer
                    // VISIBLE.
                    mView.mMessagerContainer.visibility = if (isFacebook) View.GONE else View.VISIBLE
                    val isLinkedIn = mModel.isLinkedInAvailable()
                    mView.mLinkedInContainer.visibility = if (isLinkedIn) View.GONE else View.VISIBLE
                    val isEmail = mModel.isEmailAvailable()
                    mView.mEmailContainer.visibility = if (isEmail) View.GONE else View.VISIBLE
                    val isPhone = mModel.isPhoneAvailable()
                    // This is the same rule with the negation first: no phone makes the sms
                    // container VISIBLE.
                    mView.mPhoneContainer.visibility = if (!isPhone) View.VISIBLE else View.GONE
                    mModel.unblockUi()
                }, { throwable ->
                    mModel.unblockUi()
                    doError(throwable)
                })
        )
    }

}
