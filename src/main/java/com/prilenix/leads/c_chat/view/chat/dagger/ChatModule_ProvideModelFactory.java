/*
 * Builds the chat model from the chat fragment, the API service and reactive shared preferences
 * through ChatModule.provideModel. Unlike the login-check model, it takes no API service holder.
 * get() asks each provider on every call. DaggerChatComponent wraps this factory in DoubleCheck,
 * so the view and presenter of one component share a single model.
 */
package com.prilenix.leads.c_chat.view.chat.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat.ChatFragment;
import com.prilenix.leads.c_chat.view.chat.core.ChatModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatModule_ProvideModelFactory implements Factory<ChatModel> {
  private final ChatModule module;

  private final Provider<ChatFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatModule_ProvideModelFactory(ChatModule module, Provider<ChatFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatModel get() {
    // Resolution order follows the parameters: fragment, then API, then preferences.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ChatModule_ProvideModelFactory create(ChatModule module, Provider<ChatFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static ChatModel provideModel(ChatModule instance, ChatFragment context, Api api, RxSharedPreferences rxSharedPreferences) {
    // A null model throws a NullPointerException instead of reaching the view or presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences));
  }
}
