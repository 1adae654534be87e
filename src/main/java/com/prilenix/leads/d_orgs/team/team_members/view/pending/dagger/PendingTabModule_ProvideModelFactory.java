/*
 * Builds a PendingTabModel on demand by resolving the fragment, Api, schedulers and preferences
 * from their providers and passing them to PendingTabModule.provideModel. The component creates
 * this factory once with the provider references and wraps it for caching, so the factory itself
 * caches nothing. Each get here resolves all four dependencies and calls the module again.
 */
package com.prilenix.leads.d_orgs.team.team_members.view.pending.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.PendingTabFragment;
import com.prilenix.leads.d_orgs.team.team_members.view.pending.core.PendingTabModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

public final class PendingTabModule_ProvideModelFactory implements Factory<PendingTabModel> {
  private final PendingTabModule module;

  private final Provider<PendingTabFragment> contextProvider;

  private final Provider<Api> apiProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  /**
   * Only the providers are stored, not their values, so nothing is resolved until get; every
   * reference must therefore be non-null by the time get runs.
   */
  public PendingTabModule_ProvideModelFactory(PendingTabModule module,
      Provider<PendingTabFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public PendingTabModel get() {
    // Arguments are evaluated left to right, so the fragment is resolved before the three app
    // services. If any get throws, the module is never called.
    return provideModel(module, contextProvider.get(), apiProvider.get(), rxSchedulersProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static PendingTabModule_ProvideModelFactory create(PendingTabModule module,
      Provider<PendingTabFragment> contextProvider, Provider<Api> apiProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new PendingTabModule_ProvideModelFactory(module, contextProvider, apiProvider, rxSchedulersProvider, rxSharedPreferencesProvider);
  }

  /**
   * This static form lets callers that already hold resolved values skip the providers; if the
   * module returns a null model, it becomes a NullPointerException with this message.
   */
  public static PendingTabModel provideModel(PendingTabModule instance,
      PendingTabFragment fragment, Api apiService, RxSchedulers schedulers,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideModel(fragment, apiService, schedulers, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
