/*
 * Builds ContactsView through ContactsModule.provideView, resolving the fragment provider on each
 * get and rejecting a null view.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;
import com.prilenix.leads.c_main.view.a_contacts.core.ContactsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactsModule_ProvideViewFactory implements Factory<ContactsView> {
    private final ContactsModule module;

    private final Provider<ContactsFragment> contextProvider;

    public ContactsModule_ProvideViewFactory(ContactsModule module, Provider<ContactsFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactsView get() {
        // The fragment is fetched only here, at the first request for a view, not when the factory
        // is created.
        return provideView(module, contextProvider.get());
    }

    public static ContactsModule_ProvideViewFactory create(
            ContactsModule module, Provider<ContactsFragment> contextProvider) {
        return new ContactsModule_ProvideViewFactory(module, contextProvider);
    }

    public static ContactsView provideView(ContactsModule instance, ContactsFragment pCoreFragment) {
        return Preconditions.checkNotNull(
                instance.provideView(pCoreFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
