/*
 * Presenter for the translucent share activity that adds only view initialisation to the base
 * presenter's lifecycle.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.core

import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class SharedSocialAIActivityPresenter(private val mView: SharedSocialAIActivityView,
                                         private val mModel: SharedSocialAIActivityModel,
                                         schedulers: RxSchedulers,
                                         disposable: CompositeDisposable)
    : BasePresenter(schedulers, disposable, mView, mModel)
{

    override fun init() {
        // The base setup runs first, so whatever BasePresenter prepares exists before initView is
        // called.
        super.init()
        mView.initView()
    }
}
