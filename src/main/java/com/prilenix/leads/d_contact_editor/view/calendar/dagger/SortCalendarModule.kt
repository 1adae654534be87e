/*
 * Builds the sort-calendar screen's model, view and presenter. The model wraps the fragment and
 * RxSharedPreferences, the view wraps the fragment and a model, and the presenter joins the view,
 * model and schedulers.
 */
package com.prilenix.leads.d_contact_editor.view.calendar.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.view.calendar.SortCalendarFragment
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarModel
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarPresenter
import com.prilenix.leads.d_contact_editor.view.calendar.core.SortCalendarView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SortCalendarModule() {
    /**
     * Each presenter built here receives its own new CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SortCalendarModel, view: SortCalendarView): SortCalendarPresenter {
        return SortCalendarPresenter(view, model, schedulers, CompositeDisposable())
    }

    /**
     * None of these providers is scoped, so each request builds a new model, and the view and the
     * presenter receive separate SortCalendarModel instances.
     */
    @Provides
    fun provideView(context: SortCalendarFragment, model: SortCalendarModel): SortCalendarView {
        return SortCalendarView(context, model)
    }

    @Provides
    fun provideModel(context: SortCalendarFragment, rxSharedPreferences: RxSharedPreferences): SortCalendarModel {
        return SortCalendarModel(context, rxSharedPreferences)
    }
}
