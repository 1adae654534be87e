/*
 * Adapts ContactsContextModule.provideCoreContext to a Factory, so the component can ask for the
 * fragment only when needed. Both get and the static method delegate to the same module instance
 * and reject a null result.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import com.prilenix.leads.c_main.view.a_contacts.ContactsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactsContextModule_ProvideCoreContextFactory implements Factory<ContactsFragment> {
    private final ContactsContextModule module;

    public ContactsContextModule_ProvideCoreContextFactory(ContactsContextModule module) {
        this.module = module;
    }

    @Override
    public ContactsFragment get() {
        return provideCoreContext(module);
    }

    public static ContactsContextModule_ProvideCoreContextFactory create(ContactsContextModule module) {
        return new ContactsContextModule_ProvideCoreContextFactory(module);
    }

    /**
     * Static form of get for callers that hold only the module; Preconditions.checkNotNull throws
     * NullPointerException with this message if the module returns null, such as when it was built
     * with a null fragment.
     */
    public static ContactsFragment provideCoreContext(ContactsContextModule instance) {
        return Preconditions.checkNotNull(
                instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
