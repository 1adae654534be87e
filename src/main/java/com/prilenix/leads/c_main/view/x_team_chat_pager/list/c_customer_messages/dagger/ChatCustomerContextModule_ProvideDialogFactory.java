/*
 * Hands out the RxDialog produced by a ChatCustomerContextModule, failing fast if the module
 * returns null.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kom.raw.rxdialog.view.RxDialog;

public final class ChatCustomerContextModule_ProvideDialogFactory implements Factory<RxDialog> {
    private final ChatCustomerContextModule module;

    public ChatCustomerContextModule_ProvideDialogFactory(ChatCustomerContextModule module) {
        this.module = module;
    }

    /**
     * Asks the module on every call; reuse comes only from a caching wrapper such as DoubleCheck
     * in the component.
     */
    @Override
    public RxDialog get() {
        return provideDialog(module);
    }

    public static ChatCustomerContextModule_ProvideDialogFactory create(
            ChatCustomerContextModule module) {
        return new ChatCustomerContextModule_ProvideDialogFactory(module);
    }

    /**
     * Throws a NullPointerException when module.provideDialog() returns null.
     */
    public static RxDialog provideDialog(ChatCustomerContextModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDialog());
    }
}
