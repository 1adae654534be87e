/*
 * Dagger module that wires the splash screen's view, model and presenter. The activity comes from
 * the context module, and the app-wide services come from AppComponent. No provider carries a
 * scope annotation, so Dagger runs the provider again each time a binding is requested.
 */
package com.prilenix.leads.a_splash.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.a_splash.SplashActivity
import com.prilenix.leads.a_splash.core.SplashModel
import com.prilenix.leads.a_splash.core.SplashPresenter
import com.prilenix.leads.a_splash.core.SplashView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SplashModule {

    /**
     * Each presenter gets its own new CompositeDisposable to hold its subscriptions.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SplashModel, view: SplashView) =
        SplashPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: SplashActivity) = SplashView(context)

    /**
     * The model receives the activity together with the API, preferences and API holder from the
     * app graph.
     */
    @Provides
    fun provideModel(context: SplashActivity, api: Api,
                     rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder) =
        SplashModel(context, api, rxSharedPreferences, apiHolder)
}
