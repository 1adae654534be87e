/*
 * Dagger providers that build the collage screen's view, model and presenter from the fragment and
 * app-level services, then hand the view and model to the presenter.
 */
package com.prilenix.leads.f_image.view.ai_collage_chooser.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.f_image.view.ai_collage_chooser.AICollageImagesFragment
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesModel
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesPresenter
import com.prilenix.leads.f_image.view.ai_collage_chooser.core.AICollageImagesView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class AICollageImagesModule {

    /**
     * These providers carry no scope annotation, so each request builds new objects, and every
     * presenter gets its own CompositeDisposable.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: AICollageImagesModel,
        view: AICollageImagesView
    ): AICollageImagesPresenter {
        val disposable = CompositeDisposable()
        return AICollageImagesPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: AICollageImagesFragment): AICollageImagesView {
        return AICollageImagesView(context)
    }

    @Provides
    fun provideModel(
        editorContext: AICollageImagesFragment,
        schedulers: RxSchedulers,
        rxSharedPreferences: RxSharedPreferences,
        apiHolder: APIServiceHolder
    ): AICollageImagesModel {
        // The constructor's argument order differs from this method's parameters: the API holder
        // comes before the preferences.
        return AICollageImagesModel(
            editorContext,
            schedulers,
            apiHolder,
            rxSharedPreferences,
        )
    }
}
