/*
 * Wraps ChatHistoryContextModule.provideCoreContext as a Provider so the component can pass the
 * fragment to other factories. get delegates to the static helper, which calls the module and
 * rejects a null result.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatHistoryContextModule_ProvideCoreContextFactory implements Factory<ChatHistoryFragment> {
  private final ChatHistoryContextModule module;

  public ChatHistoryContextModule_ProvideCoreContextFactory(ChatHistoryContextModule module) {
    this.module = module;
  }

  @Override
  public ChatHistoryFragment get() {
    return provideCoreContext(module);
  }

  public static ChatHistoryContextModule_ProvideCoreContextFactory create(ChatHistoryContextModule module) {
    return new ChatHistoryContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatHistoryFragment provideCoreContext(ChatHistoryContextModule instance) {
    // If the module holds a null fragment, this throws a NullPointerException with this message at
    // the first get, not when the module is constructed.
    return Preconditions.checkNotNull(instance.provideCoreContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
