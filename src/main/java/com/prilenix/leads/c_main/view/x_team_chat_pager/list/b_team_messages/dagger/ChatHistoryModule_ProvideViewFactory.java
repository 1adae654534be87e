/*
 * Builds the chat history view through ChatHistoryModule.provideView from the fragment and the
 * model. Each get() takes both from their providers and calls the module again. The module's
 * result is checked, so a null view throws NullPointerException instead of reaching the fragment
 * or the presenter.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryView;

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
    // The fragment is requested before the model, but in the component the model provider needs
    // the fragment too. Because both are cached there, the model receives the same fragment as the
    // view.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ChatHistoryModule_ProvideViewFactory create(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<ChatHistoryModel> modelProvider) {
    return new ChatHistoryModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ChatHistoryView provideView(ChatHistoryModule instance,
      ChatHistoryFragment context, ChatHistoryModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
