/*
 * Provides the tutorial screen's view, model and presenter, and connects them. The presenter
 * receives the view and model from the other two providers. None of the providers has a scope
 * annotation, so each request for one of these types runs its provider again and builds a new
 * instance.
 */
package com.prilenix.leads._tutorial.social.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads._tutorial.social.SocialPostTutorialActivity
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialModel
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialPresenter
import com.prilenix.leads._tutorial.social.core.SocialPostTutorialView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialPostTutorialModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SocialPostTutorialModel,
                         view: SocialPostTutorialView
    ): SocialPostTutorialPresenter {
        // A new CompositeDisposable is made for each presenter, so every presenter owns and clears
        // its own subscriptions.
        val disposable = CompositeDisposable()
        return SocialPostTutorialPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SocialPostTutorialActivity): SocialPostTutorialView =
            SocialPostTutorialView(context)

    /**
     * Combines the activity with the API, preference and service-holder objects supplied through
     * the component's dependencies.
     */
    @Provides
    fun provideModel(
            context: SocialPostTutorialActivity,
            api: Api,
            rxSharedPreferences: RxSharedPreferences,
            apiHolder: APIServiceHolder
    ): SocialPostTutorialModel = SocialPostTutorialModel(context, api, rxSharedPreferences, apiHolder)

}
