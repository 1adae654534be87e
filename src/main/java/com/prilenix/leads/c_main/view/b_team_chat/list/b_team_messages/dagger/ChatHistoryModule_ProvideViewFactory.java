/*
 * Adapts ChatHistoryModule.provideView to a Provider. Each time get runs, it resolves the fragment
 * and the model from the injected providers and passes them to the module.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistoryModule_ProvideViewFactory implements Factory<ChatHistoryView> {
  private final ChatHistoryModule module;

  private final Provider<ChatHistoryFragment> contextProvider;

  private final Provider<ChatHistoryModel> modelProvider;

  public ChatHistoryModule_ProvideViewFactory(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<ChatHistoryModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatHistoryView get() {
    // Resolving the model can itself build one through the model factory if no instance is cached
    // yet. The first view request may therefore also trigger the Api and preferences lookups.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ChatHistoryModule_ProvideViewFactory create(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<ChatHistoryModel> modelProvider) {
    return new ChatHistoryModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ChatHistoryView provideView(ChatHistoryModule instance, ChatHistoryFragment context,
      ChatHistoryModel model) {
    // A null view returned by the module is rejected with NullPointerException.
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
