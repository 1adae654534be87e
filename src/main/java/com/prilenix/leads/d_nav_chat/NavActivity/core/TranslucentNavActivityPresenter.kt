/*
 * Presenter that hands the view, model, schedulers and disposable container to BasePresenter.
 */
package com.prilenix.leads.d_nav_chat.NavActivity.core

import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class TranslucentNavActivityPresenter constructor(
    private val mView: TranslucentNavActivityView,
    private val mModel: TranslucentNavActivityModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) :
    BasePresenter(schedulers, disposable, mView, mModel) {

    /**
     * Runs the base setup first, then asks the view to initialise itself.
     */
    override fun init() {
        super.init()
        mView.initView()
    }
}
