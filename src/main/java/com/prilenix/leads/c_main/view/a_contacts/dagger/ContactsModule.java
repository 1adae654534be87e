/*
 * Defines how the Contacts view, model and presenter are built. The view comes from the fragment,
 * the model from the fragment, Api and preferences, and the presenter joins view, model and
 * schedulers.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsModel;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsPresenter;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

import kom.raw.base_app.utilits.rx.RxSchedulers;

@dagger.Module
public class ContactsModule {

    /**
     * Each call creates its own CompositeDisposable, so two presenters built here never share one.
     */
    @Provides
    ContactsPresenter providePresenter(RxSchedulers pSchedulers, ContactsModel pModel, ContactsView pView) {
        return new ContactsPresenter(pView, pModel, pSchedulers, new CompositeDisposable());
    }

    @Provides
    ContactsView provideView(ContactsFragment pCoreFragment) {
        return new ContactsView(pCoreFragment);
    }

    /**
     * The fragment here is the same one the view receives when both come from one component.
     */
    @Provides
    ContactsModel provideModel(ContactsFragment pContext, Api pApi, RxSharedPreferences preferences) {
        return new ContactsModel(pContext, pApi, preferences);
    }
}
