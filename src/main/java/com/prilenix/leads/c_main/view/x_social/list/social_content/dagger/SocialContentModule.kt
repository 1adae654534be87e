/*
 * Builds the model, view and presenter for the social content screen. The model is built from the
 * fragment and shared services, the view from the fragment and a model, and the presenter from
 * view, model, schedulers and its own disposable container. No method carries a scope, so Dagger
 * builds a new object for every request.
 */
package com.prilenix.leads.c_main.view.x_social.list.social_content.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_main.view.x_social.list.social_content.SocialContentFragment
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentModel
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentPresenter
import com.prilenix.leads.c_main.view.x_social.list.social_content.core.SocialContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialContentModule {

    /**
     * A new CompositeDisposable is created on each call, so no two presenters share one.
     */
    @Provides fun providePresenter(
        schedulers: RxSchedulers,
        model: SocialContentModel,
        view: SocialContentView): SocialContentPresenter = SocialContentPresenter(view, model, schedulers, CompositeDisposable())

    @Provides fun provideView(
        context: SocialContentFragment,
        model: SocialContentModel,
    ): SocialContentView = SocialContentView(context, model)

    /**
     * Since this is unscoped, the view and the presenter each request a model and get separate
     * SocialContentModel instances.
     */
    @Provides fun provideModel(
        api: Api,
        context: SocialContentFragment,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ): SocialContentModel = SocialContentModel(context, api, rxSharedPreferences, apiHolder)
}
