/*
 * Supplies the local contacts model, view and presenter to Dagger, each built on the one before:
 * the model from the activity, preferences and API holder, the view from the activity and the
 * model, and the presenter from the view, the model and the schedulers. None of the methods is
 * scoped, so Dagger calls provideModel separately for each request, and the view inside a
 * presenter and the presenter itself receive distinct LocalContactsModel instances.
 */
package com.prilenix.leads.e_local_contacts.dagger

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder
import com.prilenix.leads.e_local_contacts.LocalContactsActivity
import com.prilenix.leads.e_local_contacts.core.LocalContactsModel
import com.prilenix.leads.e_local_contacts.core.LocalContactsPresenter
import com.prilenix.leads.e_local_contacts.core.LocalContactsView
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import kom.raw.base_app.utilits.rx.RxSchedulers

@Module
class LocalContactsModule {

    @Provides
    fun provideModel(context: LocalContactsActivity,
                     rxSharedPreferences: RxSharedPreferences,
                     apiHolder: APIServiceHolder): LocalContactsModel {

        return LocalContactsModel(context, rxSharedPreferences, apiHolder)

    }

    @Provides
    fun provideView(context: LocalContactsActivity, model: LocalContactsModel): LocalContactsView {

        return LocalContactsView(context, model)

    }

    @Provides
    fun providePresenter(schedulers: RxSchedulers,
                         model: LocalContactsModel,
                         view: LocalContactsView): LocalContactsPresenter {

        // Each presenter gets its own CompositeDisposable, so the subscriptions it collects belong
        // to that presenter alone.
        val compositeDisposable = CompositeDisposable()
        return LocalContactsPresenter(view, model, schedulers, compositeDisposable)

    }

}
