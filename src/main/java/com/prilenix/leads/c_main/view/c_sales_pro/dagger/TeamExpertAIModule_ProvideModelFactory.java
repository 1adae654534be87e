/*
 * Builds a TeamExpertAIModel by taking the fragment, the API service holder and the
 * RxSharedPreferences from their providers and passing them to TeamExpertAIModule.provideModel.
 * This class caches nothing. Each get() asks all three providers again and calls the module again,
 * so whether callers share one model depends on the module and the providers. A null result from
 * the module fails Preconditions.checkNotNullFromProvides and is never returned.
 */
package com.prilenix.leads.c_main.view.c_sales_pro.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.c_sales_pro.core.TeamExpertAIModel;
import com.prilenix.leads.c_main.view.x_teams.views.teams_expert.TeamExpertAIFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamExpertAIModule_ProvideModelFactory implements Factory<TeamExpertAIModel> {
  private final TeamExpertAIModule module;

  private final Provider<TeamExpertAIFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamExpertAIModule_ProvideModelFactory(TeamExpertAIModule module,
      Provider<TeamExpertAIFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamExpertAIModel get() {
    // The providers are queried in parameter order: fragment, then API holder, then preferences.
    // An exception from any of them stops the call before the module runs.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamExpertAIModule_ProvideModelFactory create(TeamExpertAIModule module,
      Provider<TeamExpertAIFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamExpertAIModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Callers that already hold the three values can build the model here without wrapping them in
   * providers. The same null check on the module's result still applies.
   */
  public static TeamExpertAIModel provideModel(TeamExpertAIModule instance,
      TeamExpertAIFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
