/*
 * Adapts ContactsContextModule.provideDialog to a Factory; each get calls the module again and
 * rejects a null dialog.
 */
package com.prilenix.leads.c_main.view.a_contacts.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ContactsContextModule_ProvideDialogFactory implements Factory<RxDialog> {
    private final ContactsContextModule module;

    public ContactsContextModule_ProvideDialogFactory(ContactsContextModule module) {
        this.module = module;
    }

    @Override
    public RxDialog get() {
        return provideDialog(module);
    }

    public static ContactsContextModule_ProvideDialogFactory create(ContactsContextModule module) {
        return new ContactsContextModule_ProvideDialogFactory(module);
    }

    /**
     * Without an outer cache, every call here builds a new RxDialog, because the module method
     * constructs one on each call.
     */
    public static RxDialog provideDialog(ContactsContextModule instance) {
        return Preconditions.checkNotNull(
                instance.provideDialog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
