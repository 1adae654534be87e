/*
 * Dagger providers for the share-to-lead screen. The view and the model are both built around the
 * fragment, and the presenter is then assembled from that view, the model and the schedulers. None
 * of the providers is scoped, so each request makes a new instance.
 */
package com.prilenix.leads.a_share_activity.SharedSocial2Lead.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.SharedSocial2LeadFragment
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadModel
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadPresenter
import com.prilenix.leads.a_share_activity.SharedSocial2Lead.core.SharedSocial2LeadView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SharedSocial2LeadModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SharedSocial2LeadModel,
                         view: SharedSocial2LeadView): SharedSocial2LeadPresenter {
        // A new CompositeDisposable is created here, so each presenter holds its own set of
        // subscriptions rather than one shared across the graph.
        return SharedSocial2LeadPresenter(view, model, schedulers, CompositeDisposable())
    }


    @Provides
    fun provideView(context: SharedSocial2LeadFragment): SharedSocial2LeadView {
        return SharedSocial2LeadView(context);
    }


    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder,
                     context: SharedSocial2LeadFragment,
                     rxSharedPreferences: RxSharedPreferences): SharedSocial2LeadModel {
        // The constructor takes the fragment first, then the API holder and preferences, which is
        // a different order from this provider's parameters.
        return SharedSocial2LeadModel(context, apiServiceHolder, rxSharedPreferences);
    }
}
