/*
 * Produces TeamModel instances by pulling an Api, schedulers, the fragment and RxSharedPreferences
 * from their providers and passing them to TeamModule.provideModel. The static provideModel method
 * does the actual call and the null check, so callers that already hold the dependencies can skip
 * the providers.
 */
package com.prilenix.leads.d_orgs.team.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.TeamFragment;
import com.prilenix.leads.d_orgs.team.core.TeamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamModule_ProvideModelFactory implements Factory<TeamModel> {
  private final TeamModule module;

  /**
   * The four provider fields are only stored here; nothing is fetched until get() is called.
   */
  private final Provider<Api> apiProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<TeamFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamModule_ProvideModelFactory(TeamModule module, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<TeamFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Each call asks all four providers again, so this factory caches nothing itself; whether the
   * fragment or model repeats depends on the providers passed in.
   */
  @Override
  public TeamModel get() {
    // The providers are queried in argument order, Api first and preferences last.
    return provideModel(module, apiProvider.get(), rxSchedulersProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamModule_ProvideModelFactory create(TeamModule module, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider, Provider<TeamFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamModule_ProvideModelFactory(module, apiProvider, rxSchedulersProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * The parameters are passed straight through to the module in the same order; the module then
   * reorders them for the TeamModel constructor.
   */
  public static TeamModel provideModel(TeamModule instance, Api api, RxSchedulers rxSchedulers,
      TeamFragment context, RxSharedPreferences preferences) {
    // A null model from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModel(api, rxSchedulers, context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
