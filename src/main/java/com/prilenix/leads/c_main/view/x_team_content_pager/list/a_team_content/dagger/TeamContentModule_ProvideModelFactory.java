/*
 * Builds a TeamContentModel by passing the fragment, the API service holder and the
 * RxSharedPreferences to the module's provideModel. The factory holds Providers rather than
 * values, so get resolves all three dependencies on each call, in argument order, and a failure in
 * any of them stops the model from being built. A null model from the module throws
 * NullPointerException. The component wraps this factory in DoubleCheck, so there one model is
 * built per component.
 */
package com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.TeamContentFragment;
import com.prilenix.leads.c_main.view.x_team_content_pager.list.a_team_content.core.TeamContentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamContentModule_ProvideModelFactory implements Factory<TeamContentModel> {
  private final TeamContentModule module;

  /**
   * Named context but typed as the fragment; the module receives the fragment itself as its
   * context argument.
   */
  private final Provider<TeamContentFragment> contextProvider;

  private final Provider<APIServiceHolder> apiServiceHolderProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamContentModule_ProvideModelFactory(TeamContentModule module,
      Provider<TeamContentFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceHolderProvider = apiServiceHolderProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamContentModel get() {
    // With the component's wiring, the fragment comes from a cache while the API holder and
    // preferences are fetched from the AppComponent on each call.
    return provideModel(module, contextProvider.get(), apiServiceHolderProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamContentModule_ProvideModelFactory create(TeamContentModule module,
      Provider<TeamContentFragment> contextProvider,
      Provider<APIServiceHolder> apiServiceHolderProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamContentModule_ProvideModelFactory(module, contextProvider, apiServiceHolderProvider, rxSharedPreferencesProvider);
  }

  /**
   * Takes resolved values rather than Providers, so a model can be built from objects already at
   * hand.
   */
  public static TeamContentModel provideModel(TeamContentModule instance,
      TeamContentFragment context, APIServiceHolder apiServiceHolder,
      RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(context, apiServiceHolder, rxSharedPreferences));
  }
}
