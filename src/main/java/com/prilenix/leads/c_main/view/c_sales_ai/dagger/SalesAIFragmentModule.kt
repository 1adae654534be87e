/*
 * Supplies the sales AI screen's view, model and presenter to Dagger: the view and model are both
 * built around the fragment instance taken from the graph, and the presenter receives that view
 * and model plus the schedulers, so one injection yields a connected set.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_ai.SalesAIFragment
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentModel
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.core.SalesAIFragmentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesAIFragmentModule {

    /**
     * Each call creates a new CompositeDisposable, so every presenter owns its own subscriptions;
     * with no scope annotation, each request builds a new presenter.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model : SalesAIFragmentModel, view : SalesAIFragmentView) : SalesAIFragmentPresenter = SalesAIFragmentPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context : SalesAIFragment) : SalesAIFragmentView = SalesAIFragmentView(context)

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context : SalesAIFragment,rxSharedPreferences: RxSharedPreferences) : SalesAIFragmentModel = SalesAIFragmentModel(context,apiServiceHolder,rxSharedPreferences)
}
