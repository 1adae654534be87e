/*
 * Supplies the sales calendar view, model and presenter to the component; the presenter is built
 * from the view and model that the other two methods provide.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.SalesCalendarFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.d_schedule.core.SalesCalendarView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesCalendarModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesCalendarModel?, view: SalesCalendarView?): SalesCalendarPresenter {
        // These methods carry no scope annotation, so each injection builds new objects, and each
        // presenter gets its own fresh disposable container.
        val disposable = CompositeDisposable()
        // Every !! in this module throws NullPointerException if the graph hands in a null
        // dependency.
        return SalesCalendarPresenter(view!!, model!!, schedulers!!, disposable)
    }

    @Provides
    fun provideView(context: SalesCalendarFragment?, model: SalesCalendarModel?): SalesCalendarView {
        return SalesCalendarView(context!!)
    }

    @Provides
    fun provideModel(apiHolder: APIServiceHolder?, context: SalesCalendarFragment?, rxSharedPreferences: RxSharedPreferences?): SalesCalendarModel {
        return SalesCalendarModel(context!!, rxSharedPreferences!!)
    }

}
