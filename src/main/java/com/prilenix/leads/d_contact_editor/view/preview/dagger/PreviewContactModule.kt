/*
 * Provides the contact preview screen's model, view and presenter: the fragment, preferences and
 * API holder build the model, the view wraps the fragment and a model, and the presenter takes a
 * view, a model, schedulers and its own disposable container. No method is scoped, so Dagger runs
 * a provider again for every request of its type.
 */
package com.prilenix.leads.d_contact_editor.view.preview.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_contact_editor.view.preview.PreviewContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactModel
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactPresenter
import com.prilenix.leads.d_contact_editor.view.preview.core.PreviewContactView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class PreviewContactModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: PreviewContactModel, view: PreviewContactView): PreviewContactPresenter {
        // Built on each call, so each presenter gets its own container and no two presenters share
        // subscriptions.
        val compositeDisposable = CompositeDisposable()
        return PreviewContactPresenter(view, model, schedulers, compositeDisposable)
    }


    @Provides
    fun provideView(context: PreviewContactFragment, model: PreviewContactModel): PreviewContactView {
        return PreviewContactView(context, model)
    }


    @Provides
    fun provideModel(context: PreviewContactFragment, rxSharedPreferences: RxSharedPreferences, apiServiceHolder: APIServiceHolder): PreviewContactModel {
        return PreviewContactModel(context, rxSharedPreferences, apiServiceHolder)
    }
}
