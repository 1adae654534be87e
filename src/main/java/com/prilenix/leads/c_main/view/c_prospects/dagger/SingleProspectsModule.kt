/*
 * Builds the prospects screen's view, model and presenter around the injected
 * SingleProspectsFragment. The view wraps the fragment. The model combines it with one API service
 * and RxSharedPreferences. The presenter receives both plus RxSchedulers. These methods carry no
 * scope annotation, so Dagger calls them again for each injection.
 */
package com.prilenix.leads.c_main.view.c_prospects.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_prospects.SingleProspectsFragment
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsModel
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsPresenter
import com.prilenix.leads.c_main.view.c_prospects.core.SingleProspectsView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SingleProspectsModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SingleProspectsModel,
                         view: SingleProspectsView): SingleProspectsPresenter {
        // A new CompositeDisposable is created on each call because none is bound in the graph, so
        // each presenter's subscriptions stay separate.
        return SingleProspectsPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: SingleProspectsFragment): SingleProspectsView {
        return SingleProspectsView(context)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: SingleProspectsFragment,
                     rxSharedPreferences: RxSharedPreferences): SingleProspectsModel {
        // The !! throws a NullPointerException if apiEastus() returns null, so injection fails
        // instead of building a model without an API.
        val eastusApi = apiServiceHolder.apiEastus()!!
        return SingleProspectsModel(context, eastusApi, rxSharedPreferences)
    }
}
