/*
 * Supplies the view, model and presenter for the sales engine fragment. The view and model are
 * each built around the fragment taken from the graph, and the presenter is built from them plus
 * the schedulers. The fragment, Api, preferences and API holder all come from the graph.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.SalesEngineMainFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.core.SalesEngineMainView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesEngineMainModule {


    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SalesEngineMainModel, view: SalesEngineMainView) : SalesEngineMainPresenter {
        // Each call creates a new CompositeDisposable because the provider has no scope
        // annotation, so each presenter owns its own container.
        val disposable = CompositeDisposable()
        return SalesEngineMainPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SalesEngineMainFragment?): SalesEngineMainView {
        // The double-bang throws a NullPointerException at injection time if the graph supplies a
        // null fragment.
        return SalesEngineMainView(context!!)
    }


    @Provides
    fun provideModel(context: SalesEngineMainFragment?, api: Api?, rxSharedPreferences: RxSharedPreferences?, apiHolder: APIServiceHolder?): SalesEngineMainModel {
        // Every dependency is force-unwrapped, so injection fails with a NullPointerException if
        // any one of them resolves to null.
        return SalesEngineMainModel(context!!, api!!, rxSharedPreferences!!, apiHolder!!)
    }
}
