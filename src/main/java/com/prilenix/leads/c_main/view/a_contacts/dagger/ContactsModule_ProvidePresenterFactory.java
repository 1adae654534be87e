/*
 * Builds ContactsPresenter through ContactsModule.providePresenter from providers of schedulers,
 * model and view. It stores the providers at construction and resolves all three on each get, so
 * the component's caching decides whether the model and view are shared.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads.c_main.view.a_contacts.core.ContactsModel;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsPresenter;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class ContactsModule_ProvidePresenterFactory implements Factory<ContactsPresenter> {
    private final ContactsModule module;

    private final Provider<RxSchedulers> schedulersProvider;

    private final Provider<ContactsModel> modelProvider;

    private final Provider<ContactsView> viewProvider;

    public ContactsModule_ProvidePresenterFactory(
            ContactsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ContactsModel> modelProvider,
            Provider<ContactsView> viewProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
    }

    /**
     * Resolves schedulers first, then model, then view; a failure in an earlier provider stops the
     * later ones from running.
     */
    @Override
    public ContactsPresenter get() {
        return providePresenter(module, schedulersProvider.get(), modelProvider.get(), viewProvider.get());
    }

    public static ContactsModule_ProvidePresenterFactory create(
            ContactsModule module,
            Provider<RxSchedulers> schedulersProvider,
            Provider<ContactsModel> modelProvider,
            Provider<ContactsView> viewProvider) {
        return new ContactsModule_ProvidePresenterFactory(module, schedulersProvider, modelProvider, viewProvider);
    }

    /**
     * Arguments follow the module's order (schedulers, model, view), and the module then passes
     * them to the ContactsPresenter constructor as view, model, schedulers; the result must be
     * non-null.
     */
    public static ContactsPresenter providePresenter(
            ContactsModule instance, RxSchedulers pSchedulers, ContactsModel pModel, ContactsView pView) {
        return Preconditions.checkNotNull(
                instance.providePresenter(pSchedulers, pModel, pView),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
