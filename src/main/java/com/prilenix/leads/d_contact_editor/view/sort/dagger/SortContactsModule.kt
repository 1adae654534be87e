/*
 * Supplies the sort-contacts model, view and presenter to Dagger: the model comes from the
 * fragment and RxSharedPreferences, the view from the fragment and a model, and the presenter from
 * view, model, schedulers and its own disposable container.
 */
package com.prilenix.leads.d_contact_editor.view.sort.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads.d_contact_editor.view.sort.SortContactsFragment
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsModel
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsPresenter
import com.prilenix.leads.d_contact_editor.view.sort.core.SortContactsView

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SortContactsModule {

    @Provides
    fun providePresenter(
        schedulers: RxSchedulers,
        model: SortContactsModel,
        view: SortContactsView
    ): SortContactsPresenter {
        // No method here carries a scope, so each presenter provision gets a fresh
        // CompositeDisposable passed as its last constructor argument.
        val disposable = CompositeDisposable()
        return SortContactsPresenter(
            view, model, schedulers, disposable
        )
    }

    @Provides
    fun provideView(context: SortContactsFragment, model: SortContactsModel): SortContactsView {
        return SortContactsView(context, model)
    }

    @Provides
    fun provideModel(context: SortContactsFragment, rxSharedPreferences: RxSharedPreferences): SortContactsModel {
        return SortContactsModel(context, rxSharedPreferences)
    }
}
