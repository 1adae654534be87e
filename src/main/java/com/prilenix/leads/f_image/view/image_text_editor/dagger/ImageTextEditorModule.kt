/*
 * Supplies the text editor's presenter, view and model to Dagger: the view and model are built
 * around the injected fragment, and the presenter is assembled from both plus the schedulers.
 */
package com.prilenix.leads.f_image.view.image_text_editor.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.f_image.view.image_text_editor.ImageTextEditorFragment
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorModel
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorPresenter
import com.prilenix.leads.f_image.view.image_text_editor.core.ImageTextEditorView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ImageTextEditorModule {

    @Provides
    fun providePresenter(
            schedulers: RxSchedulers,
            model: ImageTextEditorModel,
            view: ImageTextEditorView): ImageTextEditorPresenter {

        // Each call creates a fresh CompositeDisposable, so every presenter owns its own set of
        // subscriptions.
        return ImageTextEditorPresenter(
                mView = view,
                mModel = model,
                schedulers = schedulers,
                disposable = CompositeDisposable()
        )
    }

    @Provides
    fun provideView(context: ImageTextEditorFragment) =
            ImageTextEditorView(context = context)

    /**
     * The fragment serves as the model's context, alongside the injected RxSharedPreferences.
     */
    @Provides
    fun provideModel( editorContext: ImageTextEditorFragment
                    , rxSharedPreferences: RxSharedPreferences) =
            ImageTextEditorModel(
                mContext = editorContext,
                rxSharedPreferences = rxSharedPreferences
            )

}
