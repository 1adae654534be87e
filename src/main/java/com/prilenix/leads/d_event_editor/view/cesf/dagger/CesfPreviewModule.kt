/*
 * Provides the Cesf preview presenter, view and model to Dagger, each built around the injected
 * CesfPreviewFragment. The presenter provider takes the view and model from the other two
 * providers plus RxSchedulers, so one injection builds the whole set. None of the providers is
 * scoped, so each request constructs new objects.
 */
package com.prilenix.leads.d_event_editor.view.cesf.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_event_editor.view.cesf.CesfPreviewFragment
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewModel
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewPresenter
import com.prilenix.leads.d_event_editor.view.cesf.core.CesfPreviewView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

/**
 * Provide Presenter

 */
@Module
class CesfPreviewModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: CesfPreviewModel,
        view: CesfPreviewView
    ): CesfPreviewPresenter {
        // Each presenter gets its own new CompositeDisposable, so no two presenters share a
        // subscription container.
        val disposable = CompositeDisposable()
        return CesfPreviewPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: CesfPreviewFragment) = CesfPreviewView(context)

    @Provides
    fun provideModel(
        context: CesfPreviewFragment,
        apiServiceHolder: APIServiceHolder,
        rxSharedPreferences: RxSharedPreferences
    ) = CesfPreviewModel(context, apiServiceHolder, rxSharedPreferences)
}
