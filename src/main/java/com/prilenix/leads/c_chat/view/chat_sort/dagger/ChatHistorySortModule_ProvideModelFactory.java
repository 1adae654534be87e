/*
 * Builds the ChatHistorySortModel by passing the fragment and the RxSharedPreferences from their
 * providers to ChatHistorySortModule.provideModel. Each get pulls both dependencies, calls the
 * module once and fails on a null model. Caching is left to the component, which wraps this
 * factory in DoubleCheck.
 */
package com.prilenix.leads.c_chat.view.chat_sort.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads.c_chat.view.chat_sort.ChatHistorySortFragment;
import com.prilenix.leads.c_chat.view.chat_sort.core.ChatHistorySortModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistorySortModule_ProvideModelFactory implements Factory<ChatHistorySortModel> {
  private final ChatHistorySortModule module;

  /**
   * Supplies the fragment itself. In the component this is the cached core-context provider, so
   * the model and the view share the same fragment.
   */
  private final Provider<ChatHistorySortFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatHistorySortModule_ProvideModelFactory(ChatHistorySortModule module,
      Provider<ChatHistorySortFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatHistorySortModel get() {
    // Both providers are queried on every get, and an exception from either one stops the model
    // from being built.
    return provideModel(module, contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ChatHistorySortModule_ProvideModelFactory create(ChatHistorySortModule module,
      Provider<ChatHistorySortFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatHistorySortModule_ProvideModelFactory(module, contextProvider, rxSharedPreferencesProvider);
  }

  public static ChatHistorySortModel provideModel(ChatHistorySortModule instance,
      ChatHistorySortFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, rxSharedPreferences));
  }
}
