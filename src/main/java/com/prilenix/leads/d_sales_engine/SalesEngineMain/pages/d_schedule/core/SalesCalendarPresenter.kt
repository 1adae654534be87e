/*
 * Wires the scheduling view to SalesCalendarModel. init first restores the model's message
 * listener from saved state, then lets the view set itself up from the model, then subscribes to
 * clicks and note edits. Every subscription goes into the shared disposable, so its lifetime
 * follows the base presenter's. Clicks open the date or time pickers, send the schedule with the
 * typed note, or skip to the finish page.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core

import android.os.Bundle
import android.os.Parcelable

import com.jakewharton.rxbinding2.widget.RxTextView
import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.eventbus.sales.SalesNextPageEvent
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.MessagesListener
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope
import com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger.SalesEngineMainScope.SalesEnginePage.Companion.SE_FINISH_PAGE

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

import org.greenrobot.eventbus.EventBus

class SalesCalendarPresenter(private val mView: SalesCalendarView,
                             private val mModel: SalesCalendarModel,
                             schedulers: RxSchedulers,
                             disposable: CompositeDisposable) : BasePresenter(schedulers, disposable, mView, mModel) {

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // sendScheduling needs mListener, so it is taken from saved state; when it is absent,
        // onBackPressedActivity is called and mListener stays unset. The bundle is cleared after
        // reading.
        if (savedInstanceState != null && savedInstanceState.containsKey(SalesEngineMainScope.Names.SALES_LISTENER)) {
            mModel.mListener = savedInstanceState.getParcelable<Parcelable>(SalesEngineMainScope.Names.SALES_LISTENER)!! as MessagesListener
            savedInstanceState.clear()
        } else {
            mModel.onBackPressedActivity()
        }

        // The view is set up only after the listener question is settled, and the click and text
        // subscriptions are added after the view exists.
        mView.initView(mModel)
        respondToClick()
        initNoteListeners()
    }

    private fun respondToClick() {
        mDisposable.add(mView.itemClicks()
                .subscribeOn(mRxSchedulers.io())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe {
                    when (it) {
                        R.id.tv_dateText -> mView.showCalendar()
                        R.id.tv_timeText -> mView.showTimePicker(mModel)
                        // The calendar is hidden before sending; the model then either calls the
                        // listener or shows the empty-objective message.
                        R.id.mb_positiveAction -> {
                            mView.hideCalendar()
                            mModel.sendScheduling(mView.mNote.text.toString())
                        }
                        // Skipping bypasses the model and posts a finish-page event on the default
                        // EventBus.
                        R.id.mb_skipAction -> EventBus.getDefault().post(SalesNextPageEvent(SE_FINISH_PAGE, null))
                    }
                })
    }

    private fun initNoteListeners() {
        // skip(1) drops the current text that textChanges emits on subscribe, so only real edits
        // scroll the view; errors are swallowed by the empty handler.
        mDisposable.add(RxTextView.textChanges(mView.mNote)
                .skip(1)
                .subscribeOn(mRxSchedulers.androidThread())
                .observeOn(mRxSchedulers.androidThread())
                .subscribe({
                    mView.scrollToBottom()
                }, {
                }))
    }

}
