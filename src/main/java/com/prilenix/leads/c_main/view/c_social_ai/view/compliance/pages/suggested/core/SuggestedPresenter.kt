/*
 * Drives the suggested page. init moves the ComplianceDelegate from the bundle into the model,
 * fills the view from it, and subscribes to the view's clicks. A click on the update action sends
 * the edit field's current text to the model, which ends the activity with that text as its
 * result.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kom.raw.base_app.utilits.rx.RxSchedulers

class SuggestedPresenter(view: SuggestedView, model: SuggestedModel, schedulers: RxSchedulers, disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, view, model) {

    private val mView: SuggestedView = view
    private val mModel: SuggestedModel = model

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // Without the delegate the activity is backed out of, and neither the view nor the click
        // subscription is set up. init(null) takes this path too.
        if (savedInstanceState != null && savedInstanceState.containsKey(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)) {
            // API 33 and later use the typed getParcelable. Older versions read a Parcelable and
            // cast it, which throws if it is not a ComplianceDelegate.
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE, ComplianceDelegate::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable<Parcelable>(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)!! as ComplianceDelegate
            }
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
            return
        }


        mView.initView(mModel)

        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // throttleFirst passes the first click and drops any others within AppScope.DURATION_1000
        // ms, so a quick double tap triggers only one update.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer ->
                if (integer != null) {
                    when(integer){
                        R.id.tv_updatePostAction -> mModel.updatePost(mView.mText.text.toString())
                    }
                }
            }
    }
}
