/*
 * Builds the chat view from the fragment and the model through ChatModule.provideView. get()
 * resolves the fragment first, then the model, on each call. DaggerChatComponent caches both
 * inputs and this factory's result, so the fragment's mView is the same view the presenter
 * received.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import com.prilenix.leads.c_chat.view.chat.ChatFragment;
import com.prilenix.leads.c_chat.view.chat.core.ChatModel;
import com.prilenix.leads.c_chat.view.chat.core.ChatView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModule_ProvideViewFactory implements Factory<ChatView> {
  private final ChatModule module;

  private final Provider<ChatFragment> contextProvider;

  private final Provider<ChatModel> modelProvider;

  public ChatModule_ProvideViewFactory(ChatModule module, Provider<ChatFragment> contextProvider, Provider<ChatModel> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ChatView get() {
    return provideView(module, contextProvider.get(), modelProvider.get());
  }

  public static ChatModule_ProvideViewFactory create(ChatModule module, Provider<ChatFragment> contextProvider, Provider<ChatModel> modelProvider) {
    return new ChatModule_ProvideViewFactory(module, contextProvider, modelProvider);
  }

  public static ChatView provideView(ChatModule instance, ChatFragment context, ChatModel model) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideView(context, model));
  }
}
