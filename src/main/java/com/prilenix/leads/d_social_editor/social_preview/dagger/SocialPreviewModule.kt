/*
 * Supplies the social preview screen's view, model and presenter to Dagger. The activity goes into
 * both the view and the model, shared services go into the model, and the presenter is built last
 * from the view, the model and the schedulers. None of the providers has a scope, so Dagger calls
 * each one whenever its type is requested.
 */
package com.prilenix.leads.d_social_editor.social_preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_social_editor.social_preview.SocialPreviewActivity
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewModel
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewPresenter
import com.prilenix.leads.d_social_editor.social_preview.core.SocialPreviewView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialPreviewModule {

    /**
     * Each call builds a new presenter with its own new CompositeDisposable, so disposables are
     * never shared between presenters.
     */
    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: SocialPreviewModel,
                         view: SocialPreviewView
    ): SocialPreviewPresenter {
        val disposable = CompositeDisposable()
        return SocialPreviewPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SocialPreviewActivity): SocialPreviewView {
        return SocialPreviewView(context)
    }

    /**
     * Api, RxSharedPreferences and APIServiceHolder must be bound somewhere in this component's
     * graph, through its modules or through what AppComponent exposes.
     */
    @Provides
    fun provideModel(context: SocialPreviewActivity,
                     api: Api,
                     rxSharedPreferences: RxSharedPreferences,
                     apiHolder: APIServiceHolder
    ): SocialPreviewModel {
        return SocialPreviewModel(context, api, rxSharedPreferences, apiHolder)
    }

}
