/*
 * Produces a ChatSMSView on demand. get() takes the fragment and a model from their providers and
 * hands them, with the module, to provideView, which returns the module's view after a null check.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides {@link ChatSMSView} instances from {@link ChatSMSModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSMSModule_ProvideViewFactory implements Factory<ChatSMSView> {
  private final ChatSMSModule module;

  private final Provider<ChatSMSFragment> contextProvider;

  // Asked once per get(), so each view is built with whatever model instance the provider yields
  // at that moment.
  private final Provider<ChatSMSModel> modelProvider;

  public ChatSMSModule_ProvideViewFactory(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<ChatSMSModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatSMSView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  // create only stores its arguments; the view and its inflated layout are built later, in get().
  public static ChatSMSModule_ProvideViewFactory create(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<ChatSMSModel> modelProvider) {
    return new ChatSMSModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ChatSMSView provideView(ChatSMSModule instance, ChatSMSFragment context,
      ChatSMSModel model) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideView(context, model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
