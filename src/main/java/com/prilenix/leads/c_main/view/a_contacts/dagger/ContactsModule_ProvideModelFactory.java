/*
 * Builds ContactsModel through ContactsModule.provideModel. The fragment, Api and
 * RxSharedPreferences arrive as Providers and are stored unresolved at construction, so they are
 * fetched only when get runs. The component supplies these providers, and its cached ones make
 * repeated gets yield the same fragment.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideModelFactory implements Factory<ContactsModel> {
    private final ContactsModule module;

    private final Provider<ContactsFragment> contextProvider;

    private final Provider<Api> apiProvider;

    private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

    public ContactsModule_ProvideModelFactory(
            ContactsModule module,
            Provider<ContactsFragment> contextProvider,
            Provider<Api> apiProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
    }

    /**
     * Resolves the providers in argument order: fragment, then Api, then preferences. If any
     * provider throws, the module is never called.
     */
    @Override
    public ContactsModel get() {
        return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
    }

    public static ContactsModule_ProvideModelFactory create(
            ContactsModule module,
            Provider<ContactsFragment> contextProvider,
            Provider<Api> apiProvider,
            Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
        return new ContactsModule_ProvideModelFactory(
                module, contextProvider, apiProvider, rxSharedPreferencesProvider);
    }

    /**
     * Only the returned model is checked for null; the three arguments reach the module without
     * checks, and a null model throws NullPointerException with the fixed message.
     */
    public static ContactsModel provideModel(
            ContactsModule instance, ContactsFragment pContext, Api pApi, RxSharedPreferences preferences) {
        return Preconditions.checkNotNull(
                instance.provideModel(pContext, pApi, preferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
