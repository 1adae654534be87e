/*
 * Dagger module that builds the screen's view and model from the fragment, then the presenter from
 * both plus RxSchedulers. None of the provider methods carries a scope annotation, so Dagger calls
 * them again for every request and each dependent object receives its own fresh instance.
 */
package com.prilenix.leads.d_nav_chat.activitys.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_nav_chat.activitys.NavActivitysFragment
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysModel
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysPresenter
import com.prilenix.leads.d_nav_chat.activitys.core.NavActivitysView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class NavActivitysModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: NavActivitysModel, view: NavActivitysView): NavActivitysPresenter {
        // Each presenter gets a new CompositeDisposable of its own.
        return NavActivitysPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: NavActivitysFragment): NavActivitysView {
        return NavActivitysView(context)
    }

    @Provides
    fun provideModel(apiServiceHolder: APIServiceHolder, context: NavActivitysFragment, rxSharedPreferences: RxSharedPreferences): NavActivitysModel {
        // The model receives the fragment, the API service holder and the Rx preferences store.
        return NavActivitysModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
