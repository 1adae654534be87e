/*
 * Starts this screen's logic once the fragment reaches CREATE. init runs the base setup, lets the
 * view theme the window through the model, and subscribes to the view's event stream. That
 * subscription is added to the CompositeDisposable held by BasePresenter.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core

import android.os.Bundle

import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers

class TeamsNotAvailablePresenter constructor(private val mView: TeamsNotAvailableView,
                                             private val mModel: TeamsNotAvailableModel,
                                             schedulers: RxSchedulers,
                                             disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {


    /**
     * The base init runs first, before the view is initialised and before the subscription is
     * made.
     */
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        mView.initView(mModel)
        mDisposable.add(respondListener())
    }

    /**
     * throttleFirst passes the first event and drops the rest until AppScope.DURATION_1000
     * milliseconds have gone by. For example, two taps 300 ms apart yield one event if that window
     * is longer.
     */
    private fun respondListener(): Disposable {
        return mView.listener()
                .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                })
    }
}
