/*
 * Supplies the note screen's view, model and presenter under ContactNoteScope, so each component
 * builds one of each. The presenter therefore receives the same view and model instances that
 * anything else injected from that component gets.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.note.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.note.ContactNoteFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteModel
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNotePresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.note.core.ContactNoteView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ContactNoteModule {

    /**
     * These providers are scoped, so Dagger builds one instance per component.
     */
    @Provides
    @ContactNoteScope
    fun providePresenter(schedulers: RxSchedulers,
                         model: ContactNoteModel,
                         view: ContactNoteView) : ContactNotePresenter {

        // A new CompositeDisposable is created here rather than taken from the graph, giving each
        // presenter its own container for subscriptions.
        return ContactNotePresenter(view, model, schedulers, CompositeDisposable())
    }

    @Provides
    @ContactNoteScope
    fun provideView(context: ContactNoteFragment): ContactNoteView {
        return ContactNoteView(context)
    }

    @Provides
    @ContactNoteScope
    fun provideModel(apiHolder: APIServiceHolder,
                     context: ContactNoteFragment,
                     rxSharedPreferences: RxSharedPreferences): ContactNoteModel {

        // The fragment, the API holder and RxSharedPreferences all come from the graph; the model
        // itself is built directly with them.
        return ContactNoteModel(context,
                                apiHolder,
                                rxSharedPreferences)
    }
}
