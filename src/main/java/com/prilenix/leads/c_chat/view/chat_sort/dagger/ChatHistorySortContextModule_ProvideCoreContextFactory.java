/*
 * Wraps ChatHistorySortContextModule.provideCoreContext as a Factory, so each get call asks the
 * module for its fragment and rejects a null result. The component wraps this factory in
 * DoubleCheck, and that single fragment then feeds the view and model providers.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatHistorySortContextModule_ProvideCoreContextFactory implements Factory<ChatHistorySortFragment> {
  private final ChatHistorySortContextModule module;

  public ChatHistorySortContextModule_ProvideCoreContextFactory(
      ChatHistorySortContextModule module) {
    this.module = module;
  }

  @Override
  public ChatHistorySortFragment get() {
    return provideCoreContext(module);
  }

  public static ChatHistorySortContextModule_ProvideCoreContextFactory create(
      ChatHistorySortContextModule module) {
    return new ChatHistorySortContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatHistorySortFragment provideCoreContext(ChatHistorySortContextModule instance) {
    // A null return from the module throws a NullPointerException here instead of reaching the
    // objects that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
