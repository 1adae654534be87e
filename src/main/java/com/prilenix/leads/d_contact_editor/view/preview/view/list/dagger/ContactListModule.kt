/*
 * Supplies the contact list's model, view and presenter to Dagger, each built on the one before.
 * The model comes from the fragment, API holder and preferences, the view from the fragment and a
 * model, and the presenter from the view, model and schedulers. None of these methods is scoped,
 * so Dagger calls a method again for every request, and the view and the presenter each receive
 * their own ContactListModel.
 */
package com.prilenix.leads.d_contact_editor.view.preview.view.list.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.d_contact_editor.view.preview.view.list.ContactListFragment
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListModel
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListPresenter
import com.prilenix.leads.d_contact_editor.view.preview.view.list.core.ContactListView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class ContactListModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: ContactListModel,
                         view: ContactListView): ContactListPresenter {
        // Each presenter gets its own new CompositeDisposable.
        return ContactListPresenter(view,
            model,
            schedulers,
            CompositeDisposable())
    }

    @Provides
    fun provideView(
        context: ContactListFragment,
        model: ContactListModel
    ): ContactListView {
        return ContactListView(context, model)
    }

    @Provides
    fun provideModel(apiHolder: APIServiceHolder,
                     context: ContactListFragment,
                     rxSharedPreferences: RxSharedPreferences
    ): ContactListModel {
        return ContactListModel(context, apiHolder, rxSharedPreferences)
    }
}
