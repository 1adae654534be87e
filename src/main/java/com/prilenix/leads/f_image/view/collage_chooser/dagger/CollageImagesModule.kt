/*
 * Supplies the screen's view, model and presenter to Dagger. The fragment, schedulers, preferences
 * and API holder come from the component's other sources. The presenter receives the view and
 * model that Dagger resolves through the two providers below. None of the methods carries a scope
 * annotation, so Dagger calls the provider again for each request.
 */
package com.prilenix.leads.f_image.view.collage_chooser.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.f_image.view.collage_chooser.CollageImagesFragment
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesModel
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesPresenter
import com.prilenix.leads.f_image.view.collage_chooser.core.CollageImagesView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class CollageImagesModule {
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: CollageImagesModel,
        view: CollageImagesView
    ): CollageImagesPresenter {
        // Each presenter gets its own CompositeDisposable, so disposing it ends only that
        // presenter's subscriptions.
        val disposable = CompositeDisposable()
        return CollageImagesPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: CollageImagesFragment): CollageImagesView {
        return CollageImagesView(context)
    }

    @Provides
    fun provideModel(
        editorContext: CollageImagesFragment,
        schedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ): CollageImagesModel {
        // The arguments are passed in the constructor's order, with apiHolder before
        // rxSharedPreferences, which differs from the parameter order above.
        return CollageImagesModel(editorContext, schedulers, apiHolder, rxSharedPreferences)
    }
}
