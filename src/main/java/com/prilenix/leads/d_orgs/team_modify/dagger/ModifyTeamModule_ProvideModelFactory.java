/*
 * Provider for ModifyTeamModel that resolves four dependency providers on every get() and passes
 * them to ModifyTeamModule.provideModel. It holds providers rather than values. The API, fragment,
 * schedulers and preferences are read when a model is requested, not when the factory is created.
 * A null model from the module throws.
 */
package com.prilenix.leads.d_orgs.team_modify.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.d_orgs.team_modify.ModifyTeamFragment;
import com.prilenix.leads.d_orgs.team_modify.core.ModifyTeamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kom.raw.base_app.utilits.rx.RxSchedulers;

/**
 * Keeps the module and one provider per constructor argument of provideModel.
 */
public final class ModifyTeamModule_ProvideModelFactory
    implements Factory<ModifyTeamModel> {
  private final ModifyTeamModule module;

  private final Provider<Api> apiProvider;

  private final Provider<ModifyTeamFragment> contextProvider;

  private final Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Supplies the RxSharedPreferences argument, passed last to provideModel.
   */
  private final Provider<RxSharedPreferences> sharedPreferencesProvider;

  public ModifyTeamModule_ProvideModelFactory(
      ModifyTeamModule module,
      Provider<Api> apiProvider,
      Provider<ModifyTeamFragment> contextProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call pulls fresh values: with the component's wiring, the API, schedulers and preferences
   * come from the AppComponent each time, while the fragment comes from a cached provider.
   */
  @Override
  public ModifyTeamModel get() {
    return provideModel(
        module,
        apiProvider.get(),
        contextProvider.get(),
        rxSchedulersProvider.get(),
        sharedPreferencesProvider.get());
  }

  public static ModifyTeamModule_ProvideModelFactory create(
      ModifyTeamModule module,
      Provider<Api> apiProvider,
      Provider<ModifyTeamFragment> contextProvider,
      Provider<RxSchedulers> rxSchedulersProvider,
      Provider<RxSharedPreferences> sharedPreferencesProvider) {
    return new ModifyTeamModule_ProvideModelFactory(
        module, apiProvider, contextProvider, rxSchedulersProvider, sharedPreferencesProvider);
  }

  /**
   * Argument order mirrors ModifyTeamModule.provideModel, (api, fragment, schedulers,
   * preferences). A mismatch here would not compile only when the types differ, so keep both lists
   * aligned.
   */
  public static ModifyTeamModel provideModel(
      ModifyTeamModule module,
      Api api,
      ModifyTeamFragment fragment,
      RxSchedulers schedulers,
      RxSharedPreferences preferences) {
    return Preconditions.checkNotNull(
        module.provideModel(api, fragment, schedulers, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
