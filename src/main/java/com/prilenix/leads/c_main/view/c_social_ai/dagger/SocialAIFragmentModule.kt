/*
 * Supplies the social AI fragment's presenter, view and model, and both the view and the model are
 * built around the injected SocialAIFragment. To build the presenter, Dagger first calls
 * provideView and provideModel for its arguments. None of the methods is scoped, so every request
 * creates new objects.
 */
package com.prilenix.leads.c_main.view.c_social_ai.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_ai.SocialAIFragment
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentModel
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentPresenter
import com.prilenix.leads.c_main.view.c_social_ai.core.SocialAIFragmentView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialAIFragmentModule {

    /**
     * Each presenter gets its own fresh CompositeDisposable. The constructor takes view, model and
     * schedulers in a different order from this method's parameters.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SocialAIFragmentModel,
        view: SocialAIFragmentView
    ): SocialAIFragmentPresenter =
        SocialAIFragmentPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(
        context: SocialAIFragment
    ): SocialAIFragmentView =
        SocialAIFragmentView(context)

    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: SocialAIFragment,
        rxSharedPreferences: RxSharedPreferences
    ): SocialAIFragmentModel =
        SocialAIFragmentModel(context, apiServiceHolder, rxSharedPreferences)
}
