/*
 * Supplies the suggested page's model, view and presenter, each built from the fragment and
 * app-level dependencies. Dagger resolves them in dependency order: first the model from Api, the
 * fragment and RxSharedPreferences, then the view from the fragment and a model, then the
 * presenter from the view, a model and the schedulers. None of the providers is scoped, so every
 * injection request runs them again. The view and the presenter therefore each receive their own
 * SuggestedModel instance.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.SuggestedFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedModel
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.compliance.pages.suggested.core.SuggestedView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SuggestedModule {

    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: SuggestedModel,
            view: SuggestedView
    ): SuggestedPresenter {
        // A new CompositeDisposable is created for each presenter, so subscriptions are not shared
        // between presenters.
        val disposable = CompositeDisposable()
        return SuggestedPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(
            context: SuggestedFragment,
            model: SuggestedModel
    ): SuggestedView {
        return SuggestedView(context, model)
    }

    @Provides
    fun provideModel(
            api: Api,
            context: SuggestedFragment,
            rxSharedPreferences: RxSharedPreferences
    ): SuggestedModel {
        return SuggestedModel(context, api, rxSharedPreferences)
    }
}
