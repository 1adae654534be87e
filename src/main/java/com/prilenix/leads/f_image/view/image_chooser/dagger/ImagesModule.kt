/*
 * Dagger module that builds the screen's view, model and presenter from the fragment, the shared
 * RxSchedulers and RxSharedPreferences. The presenter needs the view and the model, so Dagger
 * creates both first.
 */
package com.prilenix.leads.f_image.view.image_chooser.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.f_image.view.image_chooser.ImagesFragment
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesModel
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesPresenter
import com.prilenix.leads.f_image.view.image_chooser.core.ImagesView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ImagesModule {

    /**
     * The provider is unscoped, so each request builds a new presenter, each with its own new
     * CompositeDisposable.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers , model: ImagesModel, view: ImagesView) = ImagesPresenter(view, model, schedulers, CompositeDisposable())

    @Provides
    fun provideView(context: ImagesFragment) = ImagesView(context)

    @Provides
    fun provideModel(editorContext: ImagesFragment, schedulers: RxSchedulers, rxSharedPreferences: RxSharedPreferences): ImagesModel = ImagesModel(editorContext, schedulers, rxSharedPreferences)
}
