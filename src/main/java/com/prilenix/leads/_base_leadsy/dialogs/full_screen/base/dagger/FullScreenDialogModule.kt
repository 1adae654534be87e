/*
 * Builds the FullScreenDialogModel for the component. Schedulers and preferences come from the
 * dependency graph. The provider is unscoped, so each request creates a new model with its own new
 * CompositeDisposable.
 */
package com.prilenix.leads._base_leadsy.dialogs.full_screen.base.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.dialogs.full_screen.base.core.FullScreenDialogModel

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class FullScreenDialogModule {

    @Provides
    fun provideModel(
        schedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences
    ) = FullScreenDialogModel(
        schedulers,
        rxSharedPreferences,
        CompositeDisposable()
    )
}
