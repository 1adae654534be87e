/*
 * Presenter for the short analysis. init copies the info from the bundle into the model, hands the
 * model to the view, subscribes to view clicks and records a "Personality Report" statistic. Click
 * ids are mapped to either backing out or finishing with RESULT_OK.
 */
package com.prilenix.leads.d_contact_editor.view.short_analysis.core

import android.os.Bundle
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kom.raw.base_app.utilits.rx.RxSchedulers

class ShortAnalysisPresenter(
    private val mView: ShortAnalysisView,
    val mModel: ShortAnalysisModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.CONTACT_SHORT_ANALYSIS)
        ) {
            mModel.info = savedInstanceState.
            getParcelable(AppScope.CONTACT_SHORT_ANALYSIS)
            // In the first-start case the bundle is the fragment's copy of its arguments, so
            // clearing it leaves the arguments intact.
            savedInstanceState.clear()
        }
        // This runs even when the key is absent, and the view then gets a model whose info is
        // null.
        mView.initView(mModel)
        mDisposable.add(respondToClick())
        mModel.addStatisticList("Personality Report")
    }


    private fun respondToClick(): Disposable {
        // Clicks are observed on the Android thread because the model calls they trigger finish or
        // back out of the activity. btn_left and ll_home both back out, btn_right finishes with
        // RESULT_OK, and null and any other id do nothing.
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers
                .androidThread())
            .subscribe {
                when (it) {
                    R.id.btn_left -> {
                        mModel.onBackPressedActivity()
                    }
                    R.id.btn_right -> {
                        mModel.showFullContactAnalysis()
                    }
                    R.id.ll_home -> {
                        mModel.onBackPressedActivity()
                    }
                    null -> {}
                }
            }
    }
}
