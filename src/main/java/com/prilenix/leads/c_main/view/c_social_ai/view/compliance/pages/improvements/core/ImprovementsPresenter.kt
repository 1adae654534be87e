/*
 * Restores the ComplianceDelegate from the saved bundle into the model, then has the view fill
 * itself and subscribes to its clicks. The delegate is required: a missing bundle or a missing key
 * makes the model go back and skips all view setup. The click subscription is kept in mDisposable
 * together with the presenter's other subscriptions.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.improvements.core

import android.os.Build
import android.os.Bundle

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

class ImprovementsPresenter(
    view: ImprovementsView,
    model: ImprovementsModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(
    schedulers,
    disposable,
    view,
    model) {
    private val mView: ImprovementsView = view
    private val mModel: ImprovementsModel = model

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        if ((savedInstanceState != null) && (savedInstanceState.containsKey(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE))) {
            // From API 33 the typed getParcelable is used and older versions use the untyped call;
            // in both cases the !! throws if the stored value is null.
            mModel.mListener = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                savedInstanceState.getParcelable(
                    CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE,
                    ComplianceDelegate::class.java
                )!!
            else
                savedInstanceState.getParcelable(CompliancePagerScope.Names.COMPLIANCE_DATA_DELEGATE)!!

            // Once the delegate has been read, the bundle is emptied, so later reads of this
            // bundle no longer find the key.
            savedInstanceState.clear()
        } else {
            // Without a delegate, initView would read an unset mListener, so the method returns
            // before reaching it.
            mModel.onBackPressedActivity()
            return
        }

        // This must run after mListener is assigned, because initView reads it straight away.
        mView.initView(mModel)
        // The first click id passes through, and further ids within the next
        // AppScope.DURATION_1000 milliseconds are dropped.
        mDisposable.add(
            respondListener()
        )
    }

    // Clicks are throttled and currently not handled
    private fun respondListener(): Disposable =
        mView.listener()
            .throttleFirst(AppScope.DURATION_1000, TimeUnit.MILLISECONDS)
            .subscribeOn(mRxSchedulers.androidThread())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { }


}
