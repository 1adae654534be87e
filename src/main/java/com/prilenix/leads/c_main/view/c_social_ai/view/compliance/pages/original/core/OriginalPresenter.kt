/*
 * Drives the original-post page. init restores the compliance delegate into the model, builds the
 * view from it and subscribes to the view's clicks, and each click becomes a finish-with-result
 * call on the model. The delegate must be set before initView, which reads it. Without the
 * delegate the page backs out before any view setup or subscription.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.original.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.core.ComplianceDelegate
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.dagger.CompliancePagerScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException
import java.util.concurrent.TimeUnit

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class OriginalPresenter(
    private val mView: OriginalView,
    private val mModel: OriginalModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // The delegate is restored only when the bundle carries it. Otherwise
        // onBackPressedActivity is called and init stops there.
        if(savedInstanceState != null && savedInstanceState.containsKey(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)){
            // From API 33 the typed getParcelable is used, and older releases use the untyped one.
            // In both cases !! throws if the key maps to null.
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE, ComplianceDelegate::class.java)!!
            else
                savedInstanceState.getParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)!!
            // The whole bundle is emptied, but only after super.init and the read above have used
            // it.
            savedInstanceState.clear()
        }else{
            mModel.onBackPressedActivity()
            return
        }
        mView.initView(mModel)
        mDisposable.add(respondListener())
    }

    private fun respondListener(): Disposable {
        // Only the first click in each throttle window passes, so a quick double tap sets the
        // result and finishes once. Ids other than the two action buttons are ignored.
        return mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int? ->
                if (integer != null && integer == R.id.tv_useOriginalPostAction) {
                    // The text is read at click time, so any edits made in the field are what gets
                    // returned.
                    mModel.updatePost(mView.mOriginalText.text.toString())
                } else if (integer != null && integer == R.id.tv_reanalyzePostAction) {
                    mModel.reanalyzePost(mView.mOriginalText.text.toString())
                }
            }
    }

}
