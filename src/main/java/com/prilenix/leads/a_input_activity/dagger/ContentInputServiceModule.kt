/*
 * Supplies ContentInputServiceModel to Dagger. It builds the model from the API service holder, Rx
 * schedulers and Rx shared preferences that the component's dependency graph provides.
 */
package com.prilenix.leads.a_input_activity.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.a_input_activity.core.ContentInputServiceModel

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ContentInputServiceModule() {
    @Provides
    fun provideModel(
        apiServiceHolder: APIServiceHolder,
        schedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences
    ): ContentInputServiceModel {
        // The provider has no scope annotation, so each request builds a new model with its own
        // fresh CompositeDisposable; subscribers later add to it through mDisposable.
        val disposable = CompositeDisposable()

        return ContentInputServiceModel(
            mApiHolder = apiServiceHolder,
            mRxSchedulers = schedulers,
            mRxSharedPreferences = rxSharedPreferences,
            mDisposable = disposable
        )
    }

}
