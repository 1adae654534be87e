/*
 * Supplies the chat history fragment held by ChatHistoryContextModule as a Dagger Factory. Both
 * get() and the static provideCoreContext read the module's provideCoreContext, and a null from
 * the module raises NullPointerException instead of being passed on.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;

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

  public static ChatHistoryContextModule_ProvideCoreContextFactory create(
      ChatHistoryContextModule module) {
    return new ChatHistoryContextModule_ProvideCoreContextFactory(module);
  }

  /**
   * Static, so it can be used without building the factory.
   */
  public static ChatHistoryFragment provideCoreContext(ChatHistoryContextModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
