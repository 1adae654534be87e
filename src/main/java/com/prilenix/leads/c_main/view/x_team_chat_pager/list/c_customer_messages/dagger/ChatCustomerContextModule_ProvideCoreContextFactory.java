/*
 * Hands out the ChatCustomerFragment that a ChatCustomerContextModule returns, failing fast if the
 * module returns null.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.c_customer_messages.ChatCustomerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCustomerContextModule_ProvideCoreContextFactory
        implements Factory<ChatCustomerFragment> {
    private final ChatCustomerContextModule module;

    public ChatCustomerContextModule_ProvideCoreContextFactory(ChatCustomerContextModule module) {
        this.module = module;
    }

    /**
     * Delegates to the static method, so every call asks the module again;
     * DaggerChatCustomerComponent wraps this factory in DoubleCheck to reuse one result.
     */
    @Override
    public ChatCustomerFragment get() {
        return provideCoreContext(module);
    }

    public static ChatCustomerContextModule_ProvideCoreContextFactory create(
            ChatCustomerContextModule module) {
        return new ChatCustomerContextModule_ProvideCoreContextFactory(module);
    }

    /**
     * checkNotNullFromProvides throws a NullPointerException when module.provideCoreContext()
     * returns null.
     */
    public static ChatCustomerFragment provideCoreContext(ChatCustomerContextModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideCoreContext());
    }
}
