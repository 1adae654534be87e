/*
 * Dagger bindings that wire the model, view and presenter of the sales AI pager. The model is
 * built from the API holder, the fragment and RxSharedPreferences, and is passed into both the
 * view and the presenter. The presenter then receives that view, the model, the shared
 * RxSchedulers and a disposable container of its own.
 */
package com.prilenix.leads.c_main.view.c_sales_ai.view.message.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.SalesAIPagerFragment
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerModel
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerPresenter
import com.prilenix.leads.c_main.view.c_sales_ai.view.message.core.SalesAIPagerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SalesAIPagerModule {

    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: SalesAIPagerFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = SalesAIPagerModel(apiServiceHolder, context, rxSharedPreferences)

    @Provides
    fun provideView(
        context: SalesAIPagerFragment,
        model: SalesAIPagerModel
    ) = SalesAIPagerView(context, model)


    /**
     * A new CompositeDisposable is made on each call, so no presenter shares its subscriptions
     * with another.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SalesAIPagerModel,
        view: SalesAIPagerView
    ) = SalesAIPagerPresenter(
        view,
        model,
        schedulers,
        CompositeDisposable()
    )


}
