/*
 * Builds the text editor's model, view and presenter for Dagger. The model comes from the fragment
 * plus RxSharedPreferences, the view from the fragment alone, and the presenter combines view,
 * model and schedulers.
 */
package com.prilenix.leads.d_social_editor.social_edit.text.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_social_editor.social_edit.text.PostTextFragment
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextModel
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextPresenter
import com.prilenix.leads.d_social_editor.social_edit.text.core.PostTextView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class PostTextModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: PostTextModel,
        view: PostTextView
    ): PostTextPresenter {
        // A new CompositeDisposable is created on every provision, so each presenter owns its own
        // disposable container.
        return PostTextPresenter(
            view,
            model,
            schedulers,
            CompositeDisposable()
        )
    }

    @Provides
    fun provideView(context: PostTextFragment, model: PostTextModel): PostTextView {
        return PostTextView(context)
    }

    /**
     * With no scope on these providers, every dependent that asks for a PostTextModel gets a
     * separate instance.
     */
    @Provides
    fun provideModel(context: PostTextFragment, rxSharedPreferences: RxSharedPreferences): PostTextModel {
        return PostTextModel(context, rxSharedPreferences)
    }
}
