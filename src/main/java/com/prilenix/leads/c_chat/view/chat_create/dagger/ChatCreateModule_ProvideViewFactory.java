/*
 * Builds the ChatCreateView by passing the fragment and the model to the module's provideView, and
 * rejects a null result with NullPointerException. Both inputs are resolved on each get. In the
 * component they come from cached providers, so the view is tied to the same fragment and model
 * that the presenter sees.
 */
package com.prilenix.leads.c_chat.view.chat_create.dagger;

import com.prilenix.leads.c_chat.view.chat_create.ChatCreateFragment;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateModel;
import com.prilenix.leads.c_chat.view.chat_create.core.ChatCreateView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatCreateModule_ProvideViewFactory implements Factory<ChatCreateView> {
  private final ChatCreateModule module;

  private final Provider<ChatCreateFragment> contextProvider;

  private final Provider<ChatCreateModel> modelProvider;

  public ChatCreateModule_ProvideViewFactory(ChatCreateModule module,
      Provider<ChatCreateFragment> contextProvider, Provider<ChatCreateModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatCreateView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ChatCreateModule_ProvideViewFactory create(ChatCreateModule module,
      Provider<ChatCreateFragment> contextProvider, Provider<ChatCreateModel> modelProvider) {
    return new ChatCreateModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  /**
   * Static form for callers that already hold the fragment and model; it bypasses the providers
   * entirely.
   */
  public static ChatCreateView provideView(ChatCreateModule instance, ChatCreateFragment context,
      ChatCreateModel model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
