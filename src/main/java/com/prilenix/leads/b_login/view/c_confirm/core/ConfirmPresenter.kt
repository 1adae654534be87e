/*
 * Routes the confirm screen's button clicks: the left button re-runs the user-exists request for
 * the current email and the right button goes back. Every subscription is kept in the shared
 * disposable so that onDestroy can release it.
 */
package com.prilenix.leads.b_login.view.c_confirm.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.SingletonContext
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class ConfirmPresenter( private val mView: ConfirmView,
                        private val mModel: ConfirmModel,
                        schedulers: RxSchedulers,
                        disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        // The click subscription lives in mDisposable, so presenter teardown stops click handling.
        mDisposable.add(respondToClick())
    }

    private fun respondToClick() =
            mView.itemClicks().subscribeOn(mRxSchedulers.io())
                    .observeOn(mRxSchedulers.androidThread())
                    .subscribe { integer ->
                        when (integer) {
                            // R.id.btn_left triggers the request; R.id.btn_right navigates back;
                            // other ids are ignored.
                            R.id.btn_left -> isUserExist()
                            R.id.btn_right -> mModel.onBackPressed()
                        }
                    }

    private fun isUserExist() {
        // Progress is shown and the UI blocked for the duration of the request; both result
        // branches undo this before reporting.
        mView.showProgress()
        mModel.blockUi()
        mDisposable.add(mModel.isUserExist(mModel.getCurrentEmail())
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({ response ->
                    mView.hideProgress()
                    mModel.unblockUi()
                    // A null body passes the whole response to doError; otherwise the
                    // resend-confirmation text is shown through the string doError overload.
                    if (response.body() == null) doError(response)
                    else doError(SingletonContext.getString(R.string.an_email_has_resend))
                },
                        { throwable ->
                            mView.hideProgress()
                            mModel.unblockUi()
                            doError(throwable)
                        }))
    }
}
