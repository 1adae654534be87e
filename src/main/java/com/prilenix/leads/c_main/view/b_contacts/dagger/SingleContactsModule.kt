/*
 * Supplies the contacts screen's MVP parts: the view and the model are built around the injected
 * fragment, and the presenter is assembled from them plus the schedulers and a new
 * CompositeDisposable.
 */
package com.prilenix.leads.c_main.view.b_contacts.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.c_main.view.b_contacts.SingleContactsFragment
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsModel
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsPresenter
import com.prilenix.leads.c_main.view.b_contacts.core.SingleContactsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class SingleContactsModule {

    @Provides
    fun providePresenter(schedulers: RxSchedulers, model: SingleContactsModel, view: SingleContactsView): SingleContactsPresenter {
        // A fresh container is created on each provision because the method is unscoped, so every
        // presenter built here gets its own disposables rather than sharing them.
        val disposable = CompositeDisposable()
        return SingleContactsPresenter(view, model, schedulers, disposable)
    }

    @Provides
    fun provideView(context: SingleContactsFragment) = SingleContactsView(context)

    /**
     * The fragment, APIServiceHolder and RxSharedPreferences must come from elsewhere in the
     * component's graph, because this module provides none of them.
     */
    @Provides
    fun provideModel(context: SingleContactsFragment, apiHolder: APIServiceHolder, rxSharedPreferences: RxSharedPreferences) =
        SingleContactsModel(context, apiHolder, rxSharedPreferences)
}
