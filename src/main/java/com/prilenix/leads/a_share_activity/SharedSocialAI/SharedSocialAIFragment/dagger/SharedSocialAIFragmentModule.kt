/*
 * Supplies the fragment's presenter, view and model to SharedSocialAIFragmentComponent. Dagger
 * builds the model and view from the fragment and app-level services, then combines them with the
 * app schedulers into the presenter. None of these methods carries a scope, so every injection
 * point gets a new instance.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.SharedSocialAIFragment
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentModel
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentPresenter
import com.prilenix.leads.a_share_activity.SharedSocialAI.SharedSocialAIFragment.core.SharedSocialAIFragmentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SharedSocialAIFragmentModule {

    /**
     * Each presenter gets its own new CompositeDisposable. Because this binding is unscoped, the
     * view and model passed here are separate objects from any view or model injected elsewhere.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SharedSocialAIFragmentModel, view: SharedSocialAIFragmentView)
            = SharedSocialAIFragmentPresenter(view, model, schedulers, CompositeDisposable())


    @Provides
    fun provideView(context: SharedSocialAIFragment) = SharedSocialAIFragmentView(context)

    /**
     * The fragment is passed as the model's context, and the API holder and preferences come from
     * AppComponent.
     */
    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: SharedSocialAIFragment, rxSharedPreferences: RxSharedPreferences)
            = SharedSocialAIFragmentModel(context, apiServiceHolder, rxSharedPreferences)
}
