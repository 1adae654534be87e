/*
 * Supplies the tracking preview's view, model and presenter to Dagger. The view and the model are
 * each built around the injected fragment, and the presenter receives both, along with the
 * schedulers and a new CompositeDisposable. None of these providers is scoped, so each request for
 * a presenter builds a fresh view, a fresh model and a fresh disposable container.
 */
package com.prilenix.leads.d_event_editor.view.tracking.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_event_editor.view.tracking.TrackingPreviewFragment
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewModel
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewPresenter
import com.prilenix.leads.d_event_editor.view.tracking.core.TrackingPreviewView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class TrackingPreviewModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: TrackingPreviewModel, view: TrackingPreviewView): TrackingPreviewPresenter {
        // A new container is made on every call, so no two presenters ever share one.
        val disposable = CompositeDisposable()
        return TrackingPreviewPresenter(
            view,
            model,
            schedulers,
            disposable
        )
    }

    @Provides
    fun provideView(context: TrackingPreviewFragment): TrackingPreviewView {
        return TrackingPreviewView(context)
    }

    @Provides
    fun provideModel(context: TrackingPreviewFragment, apiServiceHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences): TrackingPreviewModel {
        return TrackingPreviewModel(context, apiServiceHolder, rxSharedPreferences)
    }
}
