/*
 * Supplies the ChatCreateFragment returned by the context module, which the model and view
 * factories take as their context argument. get delegates to the static provideCoreContext, and
 * that throws NullPointerException if the module returns null. The component wraps this factory in
 * DoubleCheck, so the module is asked only once.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatCreateContextModule_ProvideCoreContextFactory implements Factory<ChatCreateFragment> {
    private final ChatCreateContextModule module;

    public ChatCreateContextModule_ProvideCoreContextFactory(ChatCreateContextModule module) {
        this.module = module;
    }

    @Override
    public ChatCreateFragment get() {
        return provideCoreContext(module);
    }

    public static ChatCreateContextModule_ProvideCoreContextFactory create(ChatCreateContextModule module) {
        return new ChatCreateContextModule_ProvideCoreContextFactory(module);
    }

    public static ChatCreateFragment provideCoreContext(ChatCreateContextModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
    }
}
