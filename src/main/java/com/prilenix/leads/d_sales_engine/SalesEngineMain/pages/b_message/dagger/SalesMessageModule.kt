/*
 * A Dagger module that builds the message screen's model, view and presenter, and Dagger chains
 * them through the parameters: provideModel's result feeds both provideView and providePresenter.
 * No method carries a scope annotation, so each request runs its method again. One presenter
 * injection therefore builds its own view and model, separate from any view or model injected
 * elsewhere.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.SalesMessageFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessagePresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.core.SalesMessageView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesMessageModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesMessageModel?, view: SalesMessageView?): SalesMessagePresenter {
        // The !! throws NullPointerException here when view or model is null; schedulers is passed
        // on as nullable, and each presenter gets a fresh CompositeDisposable.
        return SalesMessagePresenter( view!!, model!!, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SalesMessageFragment?, model: SalesMessageModel?): SalesMessageView {
        // Only the fragment is forced non-null; model reaches the view constructor as it came,
        // possibly null.
        return SalesMessageView(context!!, model)
    }

    @Provides
    fun provideModel(api: Api?, context: SalesMessageFragment?, rxSharedPreferences: RxSharedPreferences?, apiHolder: APIServiceHolder?): SalesMessageModel {
        // Each !! throws NullPointerException at construction if its argument arrives null.
        return SalesMessageModel(context!!, api!!, rxSharedPreferences!!, apiHolder!!)
    }

}
