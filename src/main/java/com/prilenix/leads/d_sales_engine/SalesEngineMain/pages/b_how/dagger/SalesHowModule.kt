/*
 * Supplies the model, view and presenter for the sales-how page, each built on request without a
 * scope. Dagger resolves them bottom-up: the model needs the API, fragment and preferences, the
 * view needs the fragment and a model, and the presenter needs a view, a model and the schedulers.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.SalesHowFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_how.core.SalesHowView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesHowModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesHowModel?, view: SalesHowView?): SalesHowPresenter {
        // The !! calls throw NullPointerException at construction if view or model is null, but
        // schedulers is passed on as is. Each presenter gets its own new CompositeDisposable.
        return SalesHowPresenter(view!!, model!!, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SalesHowFragment?, model: SalesHowModel?): SalesHowView {
        // Fails fast with NullPointerException if the fragment or model is null.
        return SalesHowView(context!!, model!!)
    }

    @Provides
    fun provideModel(api: Api?, context: SalesHowFragment?, rxSharedPreferences: RxSharedPreferences?): SalesHowModel {
        // The fragment, API and preferences are each asserted non-null before the model is built.
        return SalesHowModel(context!!, api!!, rxSharedPreferences!!)
    }
}
