/*
 * Dagger module that builds the sales library's model, view and presenter. The model is built from
 * the fragment, shared preferences and the API service holder, the view from the fragment and a
 * model, and the presenter from a view, a model and the schedulers. None of these providers
 * carries a scope, so Dagger calls each one anew for every request.
 */
package com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.SalesLibraryFragment
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryModel
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryPresenter
import com.prilenix.leads.d_sales_engine.SalesEngineMain.pages.b_message.library.core.SalesLibraryView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesLibraryModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers?, model: SalesLibraryModel?, view: SalesLibraryView?): SalesLibraryPresenter {
        // A new CompositeDisposable for each presenter, handed over to it.
        val disposable = CompositeDisposable()
        // Each `!!` throws a NullPointerException if Dagger supplies null for that argument.
        return SalesLibraryPresenter(view!!, model!!, schedulers!!, disposable)
    }

    @Provides
    fun provideView(context: SalesLibraryFragment?, model: SalesLibraryModel?): SalesLibraryView {
        // The model is passed on as nullable, with no `!!` check.
        return SalesLibraryView(context!!, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: SalesLibraryFragment?, rxSharedPreferences: RxSharedPreferences?): SalesLibraryModel {
        return SalesLibraryModel(context!!, rxSharedPreferences!!, apiServiceHolder)
    }
}
