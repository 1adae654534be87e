/*
 * Supplies the TeamManagerModel by asking TeamManagerModule.provideModel for it. The module
 * receives the API service holder, schedulers, the fragment as context and reactive preferences.
 * The factory holds providers rather than values, so nothing is resolved until get() runs. Each
 * get() resolves all four providers anew and calls the module, and the component's DoubleCheck
 * keeps the first model.
 */
package com.prilenix.leads.d_orgs.TeamManager.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.application.builder.authenticator.dagger.APIServiceHolder;
import com.prilenix.leads.d_orgs.TeamManager.TeamManagerFragment;
import com.prilenix.leads.d_orgs.TeamManager.core.TeamManagerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class TeamManagerModule_ProvideModelFactory implements Factory<TeamManagerModel> {
  private final TeamManagerModule module;

  private final Provider<APIServiceHolder> apiHolderProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  /**
   * This provider yields the fragment, which is the type the module's provideModel expects for its
   * context argument.
   */
  private final Provider<TeamManagerFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamManagerModule_ProvideModelFactory(TeamManagerModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<TeamManagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiHolderProvider = apiHolderProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamManagerModel get() {
    // The providers are resolved left to right in the module method's parameter order. If
    // AppComponent yields null for a service, the failure comes from that provider before the
    // module is called.
    return provideModel(module, apiHolderProvider.get(), schedulersProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamManagerModule_ProvideModelFactory create(TeamManagerModule module,
      Provider<APIServiceHolder> apiHolderProvider, Provider<RxSchedulers> schedulersProvider,
      Provider<TeamManagerFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamManagerModule_ProvideModelFactory(module, apiHolderProvider, schedulersProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Static so code holding concrete values can build a model without providers. It applies the
   * same null check as get().
   */
  public static TeamManagerModel provideModel(TeamManagerModule instance,
      APIServiceHolder apiHolder, RxSchedulers schedulers, TeamManagerFragment coreContext,
      RxSharedPreferences rxSharedPreferences) {
    // A null model from the module throws NullPointerException here, naming the provides method.
    return Preconditions.checkNotNullFromProvides(instance.provideModel(apiHolder, schedulers, coreContext, rxSharedPreferences));
  }
}
