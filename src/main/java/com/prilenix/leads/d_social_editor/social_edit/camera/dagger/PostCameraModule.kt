/*
 * Supplies the camera screen's view, model and presenter. The fragment yields the view and, with
 * RxSharedPreferences, the model, and both feed the presenter along with RxSchedulers. The
 * fragment, schedulers and preferences are not provided here and must be bound elsewhere in the
 * component's graph.
 */
package com.prilenix.leads.d_social_editor.social_edit.camera.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_social_editor.social_edit.camera.PostCameraFragment
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraModel
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraPresenter
import com.prilenix.leads.d_social_editor.social_edit.camera.core.PostCameraView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class PostCameraModule {

    /**
     * Unscoped, so each request builds a new presenter with its own fresh CompositeDisposable.
     */
    @Provides
    fun providePresenter(
        schedulers: RxSchedulers, model: PostCameraModel, view: PostCameraView
    ): PostCameraPresenter {
        return PostCameraPresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    fun provideView(context: PostCameraFragment): PostCameraView {
        return PostCameraView(context)
    }

    @Provides
    fun provideModel(context: PostCameraFragment, rxSharedPreferences: RxSharedPreferences): PostCameraModel {
        return PostCameraModel(context, rxSharedPreferences)
    }
}
