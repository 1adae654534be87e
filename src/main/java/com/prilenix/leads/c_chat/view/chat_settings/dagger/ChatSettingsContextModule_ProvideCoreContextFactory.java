/*
 * Adapts ChatSettingsContextModule.provideCoreContext into a Factory, which
 * DaggerChatSettingsComponent wraps with DoubleCheck. get delegates to the static
 * provideCoreContext, which calls the module and rejects a null result.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatSettingsContextModule_ProvideCoreContextFactory implements Factory<ChatSettingsFragment> {
  private final ChatSettingsContextModule module;

  public ChatSettingsContextModule_ProvideCoreContextFactory(ChatSettingsContextModule module) {
    this.module = module;
  }

  @Override
  public ChatSettingsFragment get() {
    return provideCoreContext(module);
  }

  public static ChatSettingsContextModule_ProvideCoreContextFactory create(ChatSettingsContextModule module) {
    return new ChatSettingsContextModule_ProvideCoreContextFactory(module);
  }

  public static ChatSettingsFragment provideCoreContext(ChatSettingsContextModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCoreContext());
  }
}
