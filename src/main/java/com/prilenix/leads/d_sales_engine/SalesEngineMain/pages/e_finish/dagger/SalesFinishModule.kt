/*
 * Builds the sales finish model from the fragment and Api, the view from the fragment, and the
 * presenter from view, model and schedulers.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.SalesFinishFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.e_finish.core.SalesFinishView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesFinishModule {

    /**
     * Unscoped, so each injection builds a new presenter with its own fresh CompositeDisposable; a
     * null view or model throws here.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesFinishModel?, view: SalesFinishView?): SalesFinishPresenter {
        val compositeDisposable = CompositeDisposable()
        return SalesFinishPresenter(view!!, model!!, schedulers, compositeDisposable)
    }

    /**
     * The model argument is accepted but not passed on; the view needs only the fragment to
     * inflate its layout.
     */
    @Provides
    fun provideView(context: SalesFinishFragment?, model: SalesFinishModel?): SalesFinishView {
        return SalesFinishView(context!!)
    }

    /**
     * Only rxSharedPreferences may be null; a null fragment or Api throws.
     */
    @Provides
    fun provideModel(api: Api?, context: SalesFinishFragment?, rxSharedPreferences: RxSharedPreferences?): SalesFinishModel {
        return SalesFinishModel(context!!, api!!, rxSharedPreferences)
    }

}
