/*
 * Supplies the activity's presenter, view and model. The model is built from the activity, the
 * main Api, preferences and the API holder, and the presenter then wraps view, model and
 * schedulers. The bindings are unscoped, so each request creates new objects.
 */
package com.prilenix.leads.a_share_activity.SharedSocialAI.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.a_share_activity.SharedSocialAI.TranslucentSharedSocialAIActivity
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityModel
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityPresenter
import com.prilenix.leads.a_share_activity.SharedSocialAI.core.SharedSocialAIActivityView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SharedSocialAIActivityModule {

    /**
     * Each presenter gets a fresh CompositeDisposable, so presenters never share subscriptions.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SharedSocialAIActivityModel, view: SharedSocialAIActivityView)
            = SharedSocialAIActivityPresenter(view, model, schedulers, CompositeDisposable())


    @Provides
    fun provideView(context: TranslucentSharedSocialAIActivity) = SharedSocialAIActivityView(context)


    /**
     * The model takes the main Api directly and pulls the other two clients from apiHolder itself.
     */
    @Provides
    fun provideModel(context: TranslucentSharedSocialAIActivity, api: Api, rxSharedPreferences: RxSharedPreferences,
                     apiHolder: APIServiceHolder)
            = SharedSocialAIActivityModel(context, api, rxSharedPreferences, apiHolder)
}
