/*
 * Runs the lead preview screen: it restores the previewed event from saved state, binds the view
 * to the model, and maps clicked view ids to model actions. init restores the event before calling
 * initView, so the view sees it. It then adds the click subscription to the shared composite
 * disposable and records a statistic.
 */
package com.prilenix.leads.d_event_editor.view.lead.core

import android.os.Build
import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.application.builder.AppScope
import com.prilenix.leads._base_leadsy.retrofit.model.nowwhat.EventsItem
import com.prilenix.leads._base_leadsy.view.BasePresenter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class LeadPreviewPresenter(
    private val mView: LeadPreviewView,
    val mModel: LeadPreviewModel,
    schedulers: RxSchedulers,
    disposable: CompositeDisposable
) : BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The event is replaced only when the saved bundle holds the key; otherwise the model
        // keeps its current event.
        if (savedInstanceState != null && savedInstanceState.containsKey(AppScope.EVENT_OBJECT)) {
            mModel.event = when {
                // On API 33 and above the typed overload is used, and older versions use the
                // untyped one. In both cases the !! throws when the stored value is null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    savedInstanceState.getParcelable(
                        AppScope.EVENT_OBJECT,
                        EventsItem::class.java
                    )!!
                }
                else -> {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getParcelable(AppScope.EVENT_OBJECT)!!
                }
            }

            // The bundle is emptied after reading, so later readers of the same bundle find no
            // entries.
            savedInstanceState.clear()
        }

        mView.initView(mModel)
        mDisposable.add(respondToClick())
        mModel.addStatisticList("New Prospect")
    }

    private fun respondToClick(): Disposable {
        // Clicks arrive as view ids and are observed on the Android thread, because the resulting
        // actions touch the activity.
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe { integer: Int? ->
                if (integer != null && integer == R.id.btn_showContact) {
                    // showContact closes the screen with a result, and the statistic is recorded
                    // right after.
                    mModel.showContact()
                    mModel.addStatisticList("New Prospect/View Contact (Window)")
                } else if (integer != null && integer == R.id.ll_home) {
                    // The home button only navigates back, without setting a result or recording a
                    // statistic.
                    mModel.onBackPressedActivity()
                }


            }
    }

}
