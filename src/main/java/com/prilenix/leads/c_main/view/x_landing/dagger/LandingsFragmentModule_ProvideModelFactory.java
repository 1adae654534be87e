/*
 * Dagger factory for LandingsFragmentModel. Each get pulls the API service, the fragment and the
 * preferences from their providers and passes them to the module's provideModel, rejecting a null
 * result with NullPointerException. Its output is the shared input of the view and presenter
 * factories.
 */
package com.prilenix.leads.c_main.view.x_landing.dagger;

import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.prilenix.leads._base_leadsy.retrofit.Api;
import com.prilenix.leads.c_main.view.x_landing.LandingsFragment;
import com.prilenix.leads.c_main.view.x_landing.core.LandingsFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LandingsFragmentModule_ProvideModelFactory implements Factory<LandingsFragmentModel> {
  private final LandingsFragmentModule module;

  private final Provider<Api> apiProvider;

  private final Provider<LandingsFragment> contextProvider;

  private final Provider<RxSharedPreferences> rxSharedPreferencesProvider;

  public LandingsFragmentModule_ProvideModelFactory(LandingsFragmentModule module,
      Provider<Api> apiProvider, Provider<LandingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
    this.rxSharedPreferencesProvider = rxSharedPreferencesProvider;
  }

  /**
   * Nothing is cached here, so every call builds a new model and re-reads all three providers. The
   * component gets one model only because it wraps this factory in DoubleCheck.
   */
  @Override
  public LandingsFragmentModel get() {
    return provideModel(module, apiProvider.get(), contextProvider.get(), rxSharedPreferencesProvider.get());
  }

  public static LandingsFragmentModule_ProvideModelFactory create(LandingsFragmentModule module,
      Provider<Api> apiProvider, Provider<LandingsFragment> contextProvider,
      Provider<RxSharedPreferences> rxSharedPreferencesProvider) {
    return new LandingsFragmentModule_ProvideModelFactory(module, apiProvider, contextProvider, rxSharedPreferencesProvider);
  }

  /**
   * Arguments reach the module in the order api, context, preferences, matching the constructor.
   */
  public static LandingsFragmentModel provideModel(LandingsFragmentModule instance, Api api,
      LandingsFragment context, RxSharedPreferences rxSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideModel(api, context, rxSharedPreferences));
  }
}
