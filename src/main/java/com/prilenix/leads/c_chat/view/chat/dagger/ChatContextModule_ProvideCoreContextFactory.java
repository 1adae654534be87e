/*
 * Exposes ChatContextModule.provideCoreContext as a Factory. DaggerChatComponent wraps it in
 * DoubleCheck, so within one component the fragment is fetched from the module only once.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import com.prilenix.leads.c_chat.view.chat.ChatFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatContextModule_ProvideCoreContextFactory implements Factory<ChatFragment> {
  private final ChatContextModule module;

  public ChatContextModule_ProvideCoreContextFactory(ChatContextModule module) {
    this.module = module;
  }

  @Override
  public ChatFragment get() {
    return provideCoreContext(module);
  }

  public static ChatContextModule_ProvideCoreContextFactory create(ChatContextModule module) {
    return new ChatContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatFragment provideCoreContext(ChatContextModule instance) {
    // A null fragment from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
