/*
 * Builds a TeamsNotAvailableModel by gathering the Api, the fragment and RxSharedPreferences from
 * their providers and passing them to TeamsNotAvailableModule.provideModel. get() resolves all
 * three providers on each call, while the static provideModel accepts already-resolved values.
 * This factory does not cache, so sharing one model depends on the component wrapping it in
 * DoubleCheck.
 */
package com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.TeamsNotAvailableFragment;
import com.prilenix.leads.c_main.view.x_teams.views.teams_placeholder.empty_teams.core.TeamsNotAvailableModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TeamsNotAvailableModule_ProvideModelFactory implements Factory<TeamsNotAvailableModel> {
  private final TeamsNotAvailableModule module;

  private final Provider<Api> apiProvider;

  private final Provider<TeamsNotAvailableFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public TeamsNotAvailableModule_ProvideModelFactory(TeamsNotAvailableModule module,
      Provider<Api> apiProvider, Provider<TeamsNotAvailableFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  @Override
  public TeamsNotAvailableModel get() {
    // Java evaluates arguments left to right, so the api is fetched first, then the context, then
    // the preferences. If any provider throws, the later ones are not asked and no model is built.
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static TeamsNotAvailableModule_ProvideModelFactory create(TeamsNotAvailableModule module,
      Provider<Api> apiProvider, Provider<TeamsNotAvailableFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new TeamsNotAvailableModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  public static TeamsNotAvailableModel provideModel(TeamsNotAvailableModule module, Api api,
      TeamsNotAvailableFragment context, RxSharedPreferences rxSharedPreferences) {
    // Rejects a null model from the module with a NullPointerException, so the view and presenter
    // factories can rely on a non-null model.
    return Preconditions.checkNotNullFromProvides(module.provideModel(api, context, rxSharedPreferences));
  }
}
