/*
 * Builds a TeamChatAIModel from the TeamChatAIFragment, an APIServiceHolder and
 * RxSharedPreferences, each held as an unresolved Provider until get() runs. get() then resolves
 * the three and routes them through the static provideModel into TeamChatAIModule.provideModel,
 * where a null result is rejected.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.TeamChatAIFragment;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamChatAIModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamChatAIModule_ProvideModelFactory implements Factory<TeamChatAIModel> {
  private final TeamChatAIModule module;

  private final Provider<TeamChatAIFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamChatAIModule_ProvideModelFactory(TeamChatAIModule module,
      Provider<TeamChatAIFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamChatAIModel get() {
    // Providers are resolved in argument order: fragment, service holder, preferences. If one
    // throws, the rest are skipped and the module is not called.
    return provideModel(
        module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamChatAIModule_ProvideModelFactory create(TeamChatAIModule module,
      Provider<TeamChatAIFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    // Stores the module and the three providers only. No provider is invoked, so nothing is
    // resolved until the first get().
    return new TeamChatAIModule_ProvideModelFactory(
        module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  public static TeamChatAIModel provideModel(TeamChatAIModule instance,
      TeamChatAIFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    // checkNotNullFromProvides throws NullPointerException if the module's provideModel returns
    // null, so no null model is handed on.
    return Preconditions.checkNotNullFromProvides(
        instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
