/*
 * Provides the contact editor's presenter, view and model to Dagger, each built around the
 * fragment, so a fragment binding must exist elsewhere in the component's graph. The model gets
 * the API holder, schedulers and preferences, and the presenter is assembled from that model, the
 * view and a disposable container.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.editor.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.EditContactFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactModel
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactPresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.editor.core.EditContactView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class EditContactModule {
    @Provides
    fun providePresenter(
        context: EditContactFragment,
        schedulers: RxSchedulers,
        model: EditContactModel,
        view: EditContactView
    ): EditContactPresenter {
        // These providers are unscoped, so every presenter gets its own new CompositeDisposable
        // rather than sharing one.
        val disposables = CompositeDisposable()
        return EditContactPresenter(context, view, model, schedulers, disposables)
    }

    @Provides
    fun provideView(context: EditContactFragment): EditContactView {
        return EditContactView(context)
    }

    @Provides
    fun provideModel(
        apiHolder: APIServiceHolder,
        context: EditContactFragment,
        rxSchedulers: RxSchedulers,
        sharedPreferences: RxSharedPreferences
    ): EditContactModel {
        return EditContactModel(apiHolder, context, rxSchedulers, sharedPreferences)
    }
}
