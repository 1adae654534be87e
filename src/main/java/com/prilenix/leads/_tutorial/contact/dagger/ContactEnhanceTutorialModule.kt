/*
 * Supplies the tutorial's view, model and presenter to Dagger. No provider carries a scope, so
 * every request creates a new instance. The presenter is assembled from whatever view and model
 * Dagger resolves through provideView and provideModel. A separate injection of the view elsewhere
 * would therefore receive a different object.
 */
package com.prilenix.leads._tutorial.contact.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._tutorial.contact.ContactEnhanceTutorialActivity
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialModel
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialPresenter
import com.prilenix.leads._tutorial.contact.core.ContactEnhanceTutorialView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ContactEnhanceTutorialModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: ContactEnhanceTutorialModel,
        view: ContactEnhanceTutorialView
    ) : ContactEnhanceTutorialPresenter {
        // Each presenter gets its own CompositeDisposable, so disposing one presenter's
        // subscriptions leaves others untouched.
        val compositeDisposable = CompositeDisposable()
        return ContactEnhanceTutorialPresenter(view, model, schedulers, compositeDisposable)
    }

    @Provides
    fun provideView(context: ContactEnhanceTutorialActivity) : ContactEnhanceTutorialView {
        // The activity is bound by the other module listed in the component, not here.
        return ContactEnhanceTutorialView(context);
    }

    @Provides
    fun provideModel(
        context: ContactEnhanceTutorialActivity,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ) : ContactEnhanceTutorialModel {
        return ContactEnhanceTutorialModel(context, rxSharedPreferences, apiHolder)
    }

}
