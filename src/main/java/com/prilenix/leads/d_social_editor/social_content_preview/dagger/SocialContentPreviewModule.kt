/*
 * Supplies the preview's model, view and presenter. The model is built from the activity, Api,
 * RxSharedPreferences and APIServiceHolder. The view is built from the activity and a model. The
 * presenter is built from that view, a model and RxSchedulers.
 */
package com.prilenix.leads.d_social_editor.social_content_preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.d_social_editor.social_content_preview.SocialContentPreviewActivity
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewModel
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewPresenter
import com.prilenix.leads.d_social_editor.social_content_preview.core.SocialContentPreviewView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SocialContentPreviewModule {
    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SocialContentPreviewModel, view: SocialContentPreviewView): SocialContentPreviewPresenter {
        // Each presenter gets its own new CompositeDisposable, so its subscriptions are not shared
        // with any other object.
        return SocialContentPreviewPresenter(view, model, schedulers, CompositeDisposable())
    }
    @Provides
    fun provideView(context: SocialContentPreviewActivity, model: SocialContentPreviewModel): SocialContentPreviewView {
        return SocialContentPreviewView(context, model)
    }
    @Provides
    fun provideModel(context: SocialContentPreviewActivity, api: Api, rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder): SocialContentPreviewModel {
        return SocialContentPreviewModel(context, api, rxSharedPreferences, apiHolder)
    }
}
