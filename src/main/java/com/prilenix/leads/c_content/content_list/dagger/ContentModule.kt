/*
 * Supplies the content list screen's view, model and presenter to Dagger. The ContentFragment the
 * component is given becomes the view's host and the model's context, and the view and model then
 * go into the presenter.
 */
package com.prilenix.leads.c_content.content_list.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads._base_leadsy.retrofit.Api
import com.prilenix.leads.c_content.content_list.ContentFragment
import com.prilenix.leads.c_content.content_list.core.ContentModel
import com.prilenix.leads.c_content.content_list.core.ContentPresenter
import com.prilenix.leads.c_content.content_list.core.ContentView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ContentModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: ContentModel, view: ContentView): ContentPresenter {
        // A new CompositeDisposable is made on each provision, so every presenter gets its own
        // container rather than a shared one.
        val disposable = CompositeDisposable()
        return ContentPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: ContentFragment): ContentView {
        return ContentView(context)
    }

    @Provides
    fun provideModel(context: ContentFragment, api: Api, rxSharedPreferences: RxSharedPreferences, apiHolder: APIServiceHolder): ContentModel {
        return ContentModel(context, api, rxSharedPreferences, apiHolder)
    }
}
