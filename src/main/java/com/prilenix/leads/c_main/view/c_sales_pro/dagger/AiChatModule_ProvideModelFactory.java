/*
 * Builds an AiChatModel by passing the chat fragment, an APIServiceHolder and RxSharedPreferences
 * to AiChatModule.provideModel. The three inputs come from Providers stored at construction. Every
 * get() asks each Provider again and then calls the module anew, so this factory does not cache
 * the model itself.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.AiChatFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.AiChatModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AiChatModule_ProvideModelFactory implements Factory<AiChatModel> {
  private final AiChatModule module;

  private final Provider<AiChatFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public AiChatModule_ProvideModelFactory(AiChatModule module,
      Provider<AiChatFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public AiChatModel get() {
    // Providers are queried in argument order: fragment, API holder, then preferences; an
    // exception from one stops the rest.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  /**
   * Static form of the constructor; it stores the module and Providers and calls neither until
   * get().
   */
  public static AiChatModule_ProvideModelFactory create(AiChatModule module,
      Provider<AiChatFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new AiChatModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static entry that skips the Providers; a null model from the module makes
   * checkNotNullFromProvides throw NullPointerException.
   */
  public static AiChatModel provideModel(AiChatModule instance, AiChatFragment context,
      APIServiceHolder apiServiceHolder, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
