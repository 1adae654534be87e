/*
 * Adapts ChatHistoryModule.provideModel to a Provider. It holds providers for the fragment, the
 * Api service and RxSharedPreferences, pulls one value from each on get, and passes them to the
 * module. The static create builds an instance for the component, and the static provideModel can
 * be called directly with ready values.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.b_team_messages.core.ChatHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistoryModule_ProvideModelFactory implements Factory<ChatHistoryModel> {
  private final ChatHistoryModule module;

  private final Provider<ChatHistoryFragment> contextProvider;

  private final Provider<Api> api1Provider;

  private final Provider<RxSharedPreferences> mRxPrefsProvider;

  public ChatHistoryModule_ProvideModelFactory(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<Api> api1Provider,
      Provider<RxSharedPreferences> mRxPrefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.api1Provider = api1Provider;
    this.mRxPrefsProvider = mRxPrefsProvider;
  }

  @Override
  public ChatHistoryModel get() {
    // The three arguments are fetched on every call. This factory caches nothing, so without an
    // outer caching wrapper each get builds a new model.
    return provideModel(module, contextProvider.get(), api1Provider.get(), mRxPrefsProvider.get());
  }

  public static ChatHistoryModule_ProvideModelFactory create(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<Api> api1Provider,
      Provider<RxSharedPreferences> mRxPrefsProvider) {
    return new ChatHistoryModule_ProvideModelFactory(module, contextProvider, api1Provider, mRxPrefsProvider);
  }

  public static ChatHistoryModel provideModel(ChatHistoryModule instance, ChatHistoryFragment context,
      Api api1, RxSharedPreferences mRxPrefs) {
    // A null model returned by the module becomes a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideModel(context, api1, mRxPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
