/*
 * Builds a ChatSettingsModel by passing the fragment, the Api and RxSharedPreferences to
 * ChatSettingsModule.provideModel. The three inputs come from providers given at construction. In
 * DaggerChatSettingsComponent the fragment provider is the DoubleCheck-wrapped context factory,
 * while the other two read from AppComponent.
 */
package com.prilenix.leads.c_chat.view.chat_settings.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_chat.view.chat_settings.ChatSettingsFragment;
import com.prilenix.leads.c_chat.view.chat_settings.core.ChatSettingsModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatSettingsModule_ProvideModelFactory implements Factory<ChatSettingsModel> {
  private final ChatSettingsModule module;

  private final Provider<ChatSettingsFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatSettingsModule_ProvideModelFactory(ChatSettingsModule module, Provider<ChatSettingsFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatSettingsModel get() {
    // On every get the inputs are fetched in fragment, Api, preferences order and a model is
    // requested from the module; any caching of the resulting model is left to the DoubleCheck
    // wrapper around this factory.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ChatSettingsModule_ProvideModelFactory create(ChatSettingsModule module, Provider<ChatSettingsFragment> contextProvider, Provider<Api> apiProvider, Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatSettingsModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static ChatSettingsModel provideModel(ChatSettingsModule instance, ChatSettingsFragment context, Api api, RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, api, rxSharedPreferences));
  }
}
