/*
 * Builds a ChatSMSModel on demand for the component. get() pulls the fragment, Api and
 * RxSharedPreferences from their providers and passes them, with the module, to the static
 * provideModel, which calls the module and null-checks the result.
 */
package com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.b_team_chat.list.a_sms_messages.core.ChatSMSModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A factory that provides {@link ChatSMSModel} instances from {@link ChatSMSModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatSMSModule_ProvideModelFactory implements Factory<ChatSMSModel> {
  private final ChatSMSModule module;

  // Providers are read only inside get(), so each call asks them anew instead of reusing values
  // captured at construction.
  private final Provider<ChatSMSFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatSMSModule_ProvideModelFactory(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatSMSModel get() {
    // Arguments are evaluated left to right, so the fragment is requested before the Api and the
    // preferences.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSharedPreferencesProvider.get());
  }

  // create only stores its arguments; no provider is called until get().
  public static ChatSMSModule_ProvideModelFactory create(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatSMSModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSharedPreferencesProvider);
  }

  public static ChatSMSModel provideModel(ChatSMSModule instance, ChatSMSFragment context,
      Api api, RxSharedPreferences rxSharedPreferences) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideModel(context, api, rxSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
