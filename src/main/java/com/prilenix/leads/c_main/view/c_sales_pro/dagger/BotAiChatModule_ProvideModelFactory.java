/*
 * Builds a BotAiChatModel by passing the bot chat fragment, an APIServiceHolder and
 * RxSharedPreferences to BotAiChatModule.provideModel. The inputs come from Providers stored at
 * construction. Each get() asks every Provider again and calls the module anew, so this factory
 * keeps no model of its own.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.BotAiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.BotAiChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotAiChatModule_ProvideModelFactory implements Factory<BotAiChatModel> {
  private final BotAiChatModule module;

  private final Provider<BotAiChatFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public BotAiChatModule_ProvideModelFactory(BotAiChatModule module,
      Provider<BotAiChatFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public BotAiChatModel get() {
    // Providers are queried in argument order: fragment, API holder, then preferences; an
    // exception from one stops the rest.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  /**
   * Static form of the constructor; nothing is resolved until get() is called.
   */
  public static BotAiChatModule_ProvideModelFactory create(BotAiChatModule module,
      Provider<BotAiChatFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new BotAiChatModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static entry that takes ready-made arguments; a null model from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static BotAiChatModel provideModel(BotAiChatModule instance,
      BotAiChatFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
