/*
 * Produces the ChatSettingsView by giving the fragment from contextProvider to
 * ChatSettingsModule.provideView. get reads the fragment again each time and delegates to the
 * static provideView, which checks the module's result for null.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatSettingsModule_ProvideViewFactory implements Factory<ChatSettingsView> {
  private final ChatSettingsModule module;

  private final Provider<ChatSettingsFragment> contextProvider;

  public ChatSettingsModule_ProvideViewFactory(ChatSettingsModule module, Provider<ChatSettingsFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatSettingsView get() {
    // In the component, contextProvider is a DoubleCheck wrapper, so each view built here receives
    // the same fragment instance.
    return provideView(module, contextProvider.get());
  }

  public static ChatSettingsModule_ProvideViewFactory create(ChatSettingsModule module, Provider<ChatSettingsFragment> contextProvider) {
    return new ChatSettingsModule_ProvideViewFactory(module, contextProvider);
  }

  public static ChatSettingsView provideView(ChatSettingsModule instance, ChatSettingsFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
