/*
 * Provides the pager's model, view and presenter, each built from the one before it. The model
 * takes the API service holder, the fragment and the preferences. The view takes the fragment and
 * a model. The presenter takes the view, a model and the schedulers.
 */
package com.prilenix.leads.c_main.view.c_social_ai.view.message.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.c_social_ai.view.message.SocialAIPagerFragment
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerModel
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerPresenter
import com.prilenix.leads.c_main.view.c_social_ai.view.message.core.SocialAIPagerView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialAIPagerModule {

    /**
     * Each presenter gets a new CompositeDisposable, so disposing it affects only that presenter's
     * subscriptions.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SocialAIPagerModel,
        view: SocialAIPagerView
    ) = SocialAIPagerPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(
        context: SocialAIPagerFragment,
        model: SocialAIPagerModel
    ) = SocialAIPagerView(context, model)

    /**
     * This binding is unscoped, so the view and the presenter each receive a separate
     * SocialAIPagerModel instance.
     */
    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        context: SocialAIPagerFragment,
        rxSharedPreferences: RxSharedPreferences
    ) = SocialAIPagerModel(apiServiceHolder, context, rxSharedPreferences)

}
