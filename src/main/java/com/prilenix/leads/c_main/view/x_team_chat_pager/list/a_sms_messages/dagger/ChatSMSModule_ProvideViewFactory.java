/*
 * Builds a ChatSMSView from the fragment and a model through ChatSMSModule.provideView. On each
 * get(), the fragment and then the model are taken from their providers and passed to the module.
 * The static provideView serves callers that already hold both values.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSMSModule_ProvideViewFactory implements Factory<ChatSMSView> {
  private final ChatSMSModule module;

  private final Provider<ChatSMSFragment> contextProvider;

  private final Provider<ChatSMSModel> modelProvider;

  public ChatSMSModule_ProvideViewFactory(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<ChatSMSModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatSMSView get() {
    // Fetching the model may itself build it, so a first call here can create both the model and
    // the view.
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ChatSMSModule_ProvideViewFactory create(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<ChatSMSModel> modelProvider) {
    return new ChatSMSModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ChatSMSView provideView(ChatSMSModule instance, ChatSMSFragment context,
      ChatSMSModel model) {
    // A null view from the module ends in an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
