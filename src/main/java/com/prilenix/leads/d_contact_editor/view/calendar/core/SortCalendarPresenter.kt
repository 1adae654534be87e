/*
 * Connects the model to the view. init reads the tag from the bundle it is given, lets the view
 * build itself against the model, and subscribes to the view's click stream. A click on ll_home
 * finishes the filter: the model posts the chosen date and tag, then goes back. The click
 * subscription is added to the CompositeDisposable given to BasePresenter.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.core

import android.os.Bundle

import com.prilenix.leads.R
import com.prilenix.leads._base_leadsy.view.BasePresenter
import com.prilenix.leads.d_contact_editor.view.calendar.dagger.SortCalendarScope

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.text.ParseException

import kom.raw.base_app.utilits.rx.RxSchedulers
import kom.raw.calendar_kt.exceptions.OutOfDateRangeException

class SortCalendarPresenter (private val mView: SortCalendarView, val mModel: SortCalendarModel,
                             schedulers: RxSchedulers, disposable: CompositeDisposable):
    BasePresenter(schedulers, disposable, mView, mModel) {

    @Throws(ParseException::class, OutOfDateRangeException::class)
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        // With no tag the screen asks to go back, but init still goes on to build the view and
        // subscribe to clicks.
        if (savedInstanceState != null && savedInstanceState.containsKey(SortCalendarScope.SORT_CALENDAR_TAG)) {
            mModel.mTag = savedInstanceState.getInt(SortCalendarScope.SORT_CALENDAR_TAG)
        }else {
            mModel.onBackPressedActivity()
        }
        mView.initView(mModel)
        mDisposable.add(respondToClick())
    }

    private fun respondToClick(): Disposable {
        // observeOn puts each click's handling, which posts the event and navigates, on the
        // Android thread.
        return mView.itemClicks()
            .subscribeOn(mRxSchedulers.io())
            .observeOn(mRxSchedulers.androidThread())
            .subscribe {
                // Ids other than ll_home are ignored.
                if (it != null) {
                    when (it) {
                        R.id.ll_home -> mModel.finishContactsFilter()
                        else -> {
                        }
                    }
                }
            }
    }
}
