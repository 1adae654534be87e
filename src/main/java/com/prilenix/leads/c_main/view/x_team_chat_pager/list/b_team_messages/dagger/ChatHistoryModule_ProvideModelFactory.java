/*
 * Builds the chat history model through ChatHistoryModule.provideModel, giving it the fragment,
 * the Api service and RxSharedPreferences taken from three providers. The factory holds only the
 * module and the providers. Every get() pulls fresh values from each provider and calls the module
 * again, so a single shared model depends on the caller wrapping this factory, as
 * DaggerChatHistoryComponent does with DoubleCheck. A null model from the module throws
 * NullPointerException.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.ChatHistoryFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.b_team_messages.core.ChatHistoryModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatHistoryModule_ProvideModelFactory implements Factory<ChatHistoryModel> {
  private final ChatHistoryModule module;

  private final Provider<ChatHistoryFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatHistoryModule_ProvideModelFactory(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatHistoryModel get() {
    // Providers are read in argument order: context, then api, then preferences. If any of them
    // throws, the model is not built.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ChatHistoryModule_ProvideModelFactory create(ChatHistoryModule module,
      Provider<ChatHistoryFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatHistoryModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static ChatHistoryModel provideModel(ChatHistoryModule instance,
      ChatHistoryFragment context, Api api, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences));
  }
}
