/*
 * Presenter for the screen that hands the view, model, schedulers and disposable container to the
 * base presenter.
 */
package com.prilenix.leads.a_share_activity.SharedHelpMeReply.core

import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

class SharedHelpMeReplyActivityPresenter(private val mView: SharedHelpMeReplyActivityView,
                                         private val mModel: SharedHelpMeReplyActivityModel,
                                         schedulers: RxSchedulers, disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel) {
    /**
     * Runs the base initialisation first, then asks the view to set itself up.
     */
    override fun init() {
        super.init()
        mView.initView()
    }
}
