/*
 * Supplies the ChatSMSFragment held by a ChatSMSContextModule as an injectable value. Both get()
 * and the static provideCoreContext ask the module for it and pass the result through a null
 * check.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSMSContextModule_ProvideCoreContextFactory implements Factory<ChatSMSFragment> {
  private final ChatSMSContextModule module;

  public ChatSMSContextModule_ProvideCoreContextFactory(ChatSMSContextModule module) {
    this.module = module;
  }

  @Override
  public ChatSMSFragment get() {
    return provideCoreContext(module);
  }

  public static ChatSMSContextModule_ProvideCoreContextFactory create(ChatSMSContextModule module) {
    return new ChatSMSContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatSMSFragment provideCoreContext(ChatSMSContextModule instance) {
    // A null from the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
