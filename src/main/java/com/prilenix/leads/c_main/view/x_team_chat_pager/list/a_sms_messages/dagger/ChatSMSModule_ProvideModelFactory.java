/*
 * Builds a ChatSMSModel by calling ChatSMSModule.provideModel with the fragment, the API service
 * holder and the reactive shared preferences. The factory stores providers rather than values, so
 * the three inputs are fetched only when get() runs. Each get() asks the module again. Any reuse
 * of a single model comes from how the caller wraps this factory.
 */
package com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.ChatSMSFragment;
import com.prilenix.leads.c_main.view.x_team_chat_pager.list.a_sms_messages.core.ChatSMSModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatSMSModule_ProvideModelFactory implements Factory<ChatSMSModel> {
  private final ChatSMSModule module;

  private final Provider<ChatSMSFragment> contextProvider;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public ChatSMSModule_ProvideModelFactory(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public ChatSMSModel get() {
    // Dependencies are resolved in argument order: fragment, API holder, then preferences. All
    // three are resolved before the module method is called.
    return provideModel(module, contextProvider.get(), apiHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static ChatSMSModule_ProvideModelFactory create(ChatSMSModule module,
      Provider<ChatSMSFragment> contextProvider, Provider<APIServiceHolder> apiHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new ChatSMSModule_ProvideModelFactory(module, contextProvider, apiHolderProvider, rxSharedPreferencesProvider);
  }

  public static ChatSMSModel provideModel(ChatSMSModule instance, ChatSMSFragment context,
      APIServiceHolder apiHolder, RxSharedPreferences rxSharedPreferences) {
    // This static form lets callers pass values they have already resolved. A null model from the
    // module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiHolder, rxSharedPreferences));
  }
}
