/*
 * Dagger recipes for the Social AI settings screen. The model is built from the fragment, the API
 * holder and the Rx preferences, the view wraps the fragment and a model, and the presenter ties
 * the view, model and schedulers together. None of these methods carries a scope, so each request
 * makes a new object.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.settings.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.SocialAISettingsFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsModel
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.settings.core.SocialAISettingsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

/**
 * Social AI settings module
 *
 */
@Module
class SocialAISettingsModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SocialAISettingsModel,
                         view: SocialAISettingsView): SocialAISettingsPresenter {
        // Each presenter gets its own CompositeDisposable, so its subscriptions are cleared along
        // with it.
        val disposable = CompositeDisposable()
        return SocialAISettingsPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SocialAISettingsFragment,
                    model: SocialAISettingsModel): SocialAISettingsView {
        return SocialAISettingsView(context, model)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: SocialAISettingsFragment,
                     rxSharedPreferences: RxSharedPreferences): SocialAISettingsModel {
        // Unscoped, so the view and the presenter each receive a separately built model.
        return SocialAISettingsModel(context, apiServiceHolder, rxSharedPreferences)
    }

}
