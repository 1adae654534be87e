/*
 * Produces the ChatHistorySortView by passing the fragment from its provider to
 * ChatHistorySortModule.provideView and rejecting a null result. The component caches this view,
 * so the view injected into the fragment and the one given to the presenter are the same object.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistorySortModule_ProvideViewFactory implements Factory<ChatHistorySortView> {
  private final ChatHistorySortModule module;

  private final Provider<ChatHistorySortFragment> contextProvider;

  public ChatHistorySortModule_ProvideViewFactory(ChatHistorySortModule module,
      Provider<ChatHistorySortFragment> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatHistorySortView get() {
    // Each call goes back to the module; any reuse comes from the provider that wraps this
    // factory.
    return provideView(module, contextProvider.get());
  }

  public static ChatHistorySortModule_ProvideViewFactory create(ChatHistorySortModule module,
      Provider<ChatHistorySortFragment> contextProvider) {
    return new ChatHistorySortModule_ProvideViewFactory(module, contextProvider);
  }

  public static ChatHistorySortView provideView(ChatHistorySortModule instance,
      ChatHistorySortFragment context) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(context));
  }
}
